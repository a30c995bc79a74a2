package com.eltalor.h5shouyougame.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Download bar: draws the share done over a grey track with the text "下载中 xx%", and
 * "开始游戏" once {@link #finishLoad()} is called.
 */
public class FlikerProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;
    private boolean finish;

    public FlikerProgressBar(Context context) {
        super(context);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Progress in percent, 0 to 100. */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void finishLoad() {
        finish = true;
        progress = 100;
        invalidate();
    }

    public boolean isFinish() {
        return finish;
    }

    /** The text the bar shows. */
    public String getText() {
        return finish ? "开始游戏" : "下载中 " + (int) progress + "%";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        rect.set(0, 0, getWidth() * progress / 100f, getHeight());
        paint.setColor(Color.parseColor("#2E9BF0"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(finish ? Color.WHITE : Color.parseColor("#333333"));
        paint.setTextSize(getHeight() * 0.4f);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(getText(), getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, paint);
    }
}
