/*
 * Keeps the switch's look and the shared MCUtils.gameType value in step. The constructor reads
 * gameType to mark one side. Each tap on the other side writes gameType before posting its bus
 * event, so listeners that reload read the new value.
 */
package com.eltalor.h5shouyougame.ui.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BusUtils;
import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.eltalor.h5shouyougame.ui.activity.SearchActivity;

/**
 * Home title: the 手游/H5 switch (sets MCUtils.gameType and posts GAME_TYPE_SY / GAME_TYPE_H5 so the
 * lists reload) and the search button that opens SearchActivity.
 */
public class BtnTtitleView extends LinearLayout implements View.OnClickListener {

    private final TextView btnSy;
    private final TextView btnH5;

    public BtnTtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attach set to true makes the layout's views children of this one, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_btn_title, this, true);
        btnSy = findViewById(R.id.btn_title_sy);
        btnH5 = findViewById(R.id.btn_title_h5);
        btnSy.setOnClickListener(this);
        btnH5.setOnClickListener(this);
        findViewById(R.id.btn_title_search).setOnClickListener(this);
        // Marks the side that matches whatever gameType holds when the view is created.
        showType();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_sy:
                // Tapping the side that is already chosen does nothing, so no reload is posted.
                if (!MCUtils.gameType.equals("1")) {
                    MCUtils.gameType = "1";
                    showType();
                    BusUtils.post("GAME_TYPE_SY");
                }
                break;
            case R.id.btn_title_h5:
                if (!MCUtils.gameType.equals("2")) {
                    MCUtils.gameType = "2";
                    showType();
                    BusUtils.post("GAME_TYPE_H5");
                }
                break;
            case R.id.btn_title_search:
                // Started from this view's context, which is the context the view was created
                // with.
                getContext().startActivity(new Intent(getContext(), SearchActivity.class));
                break;
        }
    }

    /** The chosen side is highlighted. */
    private void showType() {
        // Any value other than "2" counts as 手游.
        boolean h5 = MCUtils.gameType.equals("2");
        btnSy.setSelected(!h5);
        btnH5.setSelected(h5);
    }
}
