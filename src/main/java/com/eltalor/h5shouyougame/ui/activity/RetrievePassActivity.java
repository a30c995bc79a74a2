/*
 * Shows the retrieve-password layout and binds its views with ButterKnife; no other behaviour is
 * defined here.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.base.BaseActivity;

public class RetrievePassActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_retreve_pass);
        ButterKnife.bind(this);
    }
}
