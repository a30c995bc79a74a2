package com.eltalor.h5shouyougame.adapter;

import android.app.Activity;

import com.eltalor.h5shouyougame.bean.GiftBean;

import java.util.ArrayList;

/**
 * Gift packs of a game (game detail): name, how many are left, what it holds.
 */
public class GameGiftRecyAdapter extends TextRowRecyAdapter<GiftBean> {

    public GameGiftRecyAdapter(ArrayList<GiftBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    String text(GiftBean bean) {
        // For example: "新手礼包（剩余20）：" followed by the gift description.
        return bean.getGift_name() + "（剩余" + bean.getRemain() + "）：" + bean.getGift_desc();
    }
}
