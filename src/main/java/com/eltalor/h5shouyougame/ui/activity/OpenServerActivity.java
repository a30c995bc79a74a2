/*
 * Shows a titled screen and adds one SoonOpenServerFragment into its content container on a fresh
 * start.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.base.BaseActivity;
import com.eltalor.h5shouyougame.ui.fragment.SoonOpenServerFragment;
import com.eltalor.h5shouyougame.ui.view.TtitleView;

/**
 * 开服表: hosts one SoonOpenServerFragment under a title.
 */
public class OpenServerActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    TtitleView layoutTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_open_server);
        ButterKnife.bind(this);
        layoutTitle.setTitle("开服表");
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // already added, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.open_server_content, new SoonOpenServerFragment())
                    .commit();
        }
    }
}
