package com.eltalor.h5shouyougame.bean;

import java.io.Serializable;

/** A game that can be recharged at a discount (GAME_DISCOUNT); discount in 折, e.g. "8.5". */
public class DiscountGameBean implements Serializable {
    private String id;
    private String game_name;
    /**
     * 折 is tenths of full price: "8.5" means paying 85%, so a 100 recharge costs 85.
     */
    private String discount;

    public String getId() {
        return id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getDiscount() {
        return discount;
    }
}
