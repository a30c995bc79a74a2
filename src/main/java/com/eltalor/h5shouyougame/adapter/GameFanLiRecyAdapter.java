package com.eltalor.h5shouyougame.adapter;

import android.app.Activity;

import com.eltalor.h5shouyougame.bean.RebateGameBean;

import java.util.ArrayList;

/**
 * A game's rebate rules (game detail): recharge at least money 元, get ratio percent back.
 */
public class GameFanLiRecyAdapter extends TextRowRecyAdapter<RebateGameBean> {

    public GameFanLiRecyAdapter(ArrayList<RebateGameBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    String text(RebateGameBean bean) {
        // For example, money 100 and ratio 5 give "充值满100元，返利5%".
        return "充值满" + bean.getMoney() + "元，返利" + bean.getRatio() + "%";
    }
}
