// Stand-in for MagicIndicator's LinePagerIndicator: a line along the bottom under the current title, as wide as the
// title or (MODE_EXACTLY) of a fixed width, following the pager's scroll.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    /**
     * The library's MODE_WRAP_CONTENT (1), which sizes the line to the title's text, is absent
     * here.
     */
    public static final int MODE_EXACTLY = 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode = MODE_MATCH_EDGE;
    private float lineWidth;
    private float lineHeight;
    private List<Integer> colors;
    private LinearLayout titles;
    private float position;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    @Override
    public void onPositionChanged(LinearLayout titles, float position) {
        this.titles = titles;
        this.position = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = titles == null ? 0 : titles.getChildCount();
        if (count == 0) return;
        int page = Math.max(0, Math.min(count - 1, (int) Math.floor(position)));
        int next = Math.min(count - 1, page + 1);
        float offset = Math.max(0f, Math.min(1f, position - page));
        View a = titles.getChildAt(page);
        View b = titles.getChildAt(next);
        float center = titles.getLeft() + (a.getLeft() + a.getRight()) / 2f * (1 - offset) + (b.getLeft() + b.getRight()) / 2f * offset;
        float width = mode == MODE_EXACTLY ? lineWidth : a.getWidth() * (1 - offset) + b.getWidth() * offset;
        // The library blends the colours of the pages either side by the scroll offset; this line
        // keeps the colour of the lower page.
        if (colors != null) paint.setColor(colors.get(page % colors.size()));
        canvas.drawRect(center - width / 2, getHeight() - lineHeight, center + width / 2, getHeight(), paint);
    }
}
