package com.eltalor.h5shouyougame.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

/**
 * Small round "顶" button; once given its scroll view, a click scrolls that view back to the top.
 */
public class GoTopView extends AppCompatTextView {

    public GoTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Until this is called the button has no click listener; each call replaces the previous one,
     * and scrollTo jumps without animation.
     */
    public void setScrollView(final NestedScrollView scrollView) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollView.scrollTo(0, 0);
            }
        });
    }
}
