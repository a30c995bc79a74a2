/*
 * Compound title bar that inflates view_ttitle into itself. Its back control finishes the hosting
 * screen, and setTitle replaces the shown text.
 */
package com.eltalor.h5shouyougame.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltalor.h5shouyougame.R;

/**
 * Title bar of a screen: a back button that closes the screen, and the title text.
 */
public class TtitleView extends RelativeLayout {

    private final TextView tvTitle;

    public TtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated children sit directly in this layout and the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_ttitle, this, true);
        tvTitle = findViewById(R.id.ttitle_text);
        // The view's own context must be the Activity itself, because the click casts getContext()
        // to Activity before calling finish().
        findViewById(R.id.ttitle_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
