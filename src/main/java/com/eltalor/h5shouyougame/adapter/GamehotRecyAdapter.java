package com.eltalor.h5shouyougame.adapter;

import android.app.Activity;

import com.eltalor.h5shouyougame.bean.GameBean;

import java.util.ArrayList;

/**
 * Home 热门/最新 list: the game list's rows.
 */
public class GamehotRecyAdapter extends GameGameRecyAdapter {

    /**
     * This accepts only plain GameBean lists; rows and clicks are those of the game list.
     */
    public GamehotRecyAdapter(ArrayList<GameBean> list, Activity activity) {
        super(list, activity);
    }
}
