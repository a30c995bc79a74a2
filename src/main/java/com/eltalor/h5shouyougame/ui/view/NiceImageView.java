package com.eltalor.h5shouyougame.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that can be drawn clipped to a circle.
 */
public class NiceImageView extends AppCompatImageView {

    private boolean circle = false;
    private final Path path = new Path();

    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws the image clipped to a circle (true) or as it is (false). */
    public void isCircle(boolean isCircle) {
        // Takes effect on the next draw, which invalidate requests.
        circle = isCircle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circle) {
            float w = getWidth(), h = getHeight();
            path.reset();
            // Centred circle with radius half the shorter side, so a non-square view is cropped to
            // its largest inscribed circle.
            path.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
            // Save and restore keep the clip from reaching anything drawn after the image.
            canvas.save();
            canvas.clipPath(path);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
