/*
 * Flow layout that turns GameLabel entries into coloured, tappable TextViews and wraps them into
 * rows. setData rebuilds the children using the text size and shape flag in effect at that moment,
 * so setSize and setSearch must be called before it. onMeasure measures every child and asks place
 * for the total height. onLayout calls place again with the same wrapping rule to position the
 * children, so both passes break rows at the same labels.
 */
package com.eltalor.h5shouyougame.ui.view.label;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Labels laid out in rows that wrap to the next line when full; a click on one calls the
 * {@link IOnItemClickListener} with its text and position.
 */
public class LabelListView extends ViewGroup {

    /**
     * Default text size in sp, used when setSize is never called.
     */
    private int size = 13;
    private boolean search;
    private IOnItemClickListener listener;
    /**
     * Field initialisers run after the super constructor returns, so getResources works here; the
     * gap separates labels within a row and also separates rows.
     */
    private final int space = dp(8);

    public LabelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Text size of the labels, in sp. */
    public void setSize(int size) {
        this.size = size;
    }

    /** Search labels are round-ended chips; other labels have slightly rounded corners. */
    public void setSearch(boolean search) {
        this.search = search;
    }

    public void setOnClickListener(IOnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(ArrayList<GameLabel> data) {
        // Clears the previous labels so that each call replaces the set instead of appending to
        // it.
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final GameLabel label = data.get(i);
            // Copied into a final local so each click handler reports its own index in data.
            final int position = i;
            TextView tv = new TextView(getContext());
            tv.setText(label.name);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
            // stops the rebuild partway through the list.
            tv.setTextColor(Color.parseColor(label.textColor));
            tv.setPadding(dp(10), dp(4), dp(10), dp(4));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor(label.backgroudColor));
            // At density 2, search chips get a 28px radius, which rounds the ends of a roughly
            // 28px-tall label, while other labels get a 6px radius.
            bg.setCornerRadius(search ? dp(14) : dp(3));
            tv.setBackground(bg);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it may be set or replaced after
                    // setData.
                    if (listener != null) {
                        listener.onClick(label.name, position);
                    }
                }
            });
            addView(tv);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The width always takes the full spec size, and the height is the rows' total clamped by
        // resolveSize to the parent's limit.
        setMeasuredDimension(width, resolveSize(place(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // r - l is this view's own width, the same value onMeasure used, so rows break at the same
        // labels.
        place(r - l, true);
    }

    /** Puts the labels in rows that wrap within the width (laying them out when asked); returns the height used. */
    private int place(int width, boolean layout) {
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // x > 0 keeps a label wider than the view on its own row instead of producing empty
            // rows. With width 300, gap 16 and labels 120, 120, 100, the labels land at x 0 and
            // 136, and the third wraps because 272 + 100 > 300.
            if (x > 0 && x + w > width) {
                x = 0;
                y += lineHeight + space;
                lineHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + w, y + h);
            }
            // The gap after a label only matters for the next label's position; the wrap test uses
            // x + w, so a trailing gap never forces a wrap.
            x += w + space;
            lineHeight = Math.max(lineHeight, h);
        }
        // The last row's height with no gap below it; with no children this returns 0.
        return y + lineHeight;
    }

    private int dp(int v) {
        // Rounds to the nearest pixel: at density 1.5, dp(3) gives (int)(4.5 + 0.5) = 5 and dp(10)
        // gives 15.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}
