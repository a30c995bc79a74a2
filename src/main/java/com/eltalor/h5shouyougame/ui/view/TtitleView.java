package com.eltalor.h5shouyougame.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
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

    private TextView tvTitle;

    public TtitleView(Context context) {
        this(context, null);
    }

    public TtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundResource(R.color.white);
        }
        LayoutInflater.from(context).inflate(R.layout.view_ttitle, this, true);
        tvTitle = findViewById(R.id.ttitle_text);
        findViewById(R.id.ttitle_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
