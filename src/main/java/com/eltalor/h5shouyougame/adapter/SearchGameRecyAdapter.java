/*
 * Shows search results with the game list's rows and tap-to-detail behavior, taking a list of the
 * search bean type.
 */
package com.eltalor.h5shouyougame.adapter;

import android.app.Activity;

import com.eltalor.h5shouyougame.bean.SreachGameBean;

import java.util.ArrayList;

/**
 * 搜索结果：the game list's rows
 */
public class SearchGameRecyAdapter extends GameGameRecyAdapter {

    public SearchGameRecyAdapter(ArrayList<SreachGameBean> list, Activity activity) {
        super(list, activity);
    }
}
