package com.eltalor.h5shouyougame.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Download bar: draws the share done over a grey track with the text "下载中 xx%", then "下载完成".
 */
public class FlikerProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Progress in percent, 0 to 100. */
    public void setProgress(float progress) {
        // Not clamped; getText treats 100 and above as done.
        this.progress = progress;
        invalidate();
    }

    /** The text the bar shows. */
    public String getText() {
        // The percent is truncated, not rounded: 99.9 shows "下载中 99%".
        return progress >= 100 ? "下载完成" : "下载中 " + (int) progress + "%";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters: grey track first, then the blue share over it, then the text on top.
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.parseColor("#2E9BF0"));
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
        paint.setColor(Color.BLACK);
        // Text is 40% of the height with its baseline at 65%, which roughly centres it vertically.
        paint.setTextSize(getHeight() * 0.4f);
        canvas.drawText(getText(), getWidth() / 2f, getHeight() * 0.65f, paint);
    }
}
