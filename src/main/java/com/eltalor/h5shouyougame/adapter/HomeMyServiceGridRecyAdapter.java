/*
 * Reuses the common grid adapter unchanged, so service-grid taps are routed by item name exactly
 * as common-grid taps are.
 */
package com.eltalor.h5shouyougame.adapter;

import android.app.Activity;

import com.eltalor.h5shouyougame.bean.MyGridBean;

import java.util.ArrayList;

/**
 * 个人中心“我的服务”宫格：与“常用功能”宫格相同
 */
public class HomeMyServiceGridRecyAdapter extends HomeMyCommonGridRecyAdapter {

    public HomeMyServiceGridRecyAdapter(ArrayList<MyGridBean> list, Activity activity) {
        super(list, activity);
    }
}
