package com.eltalor.h5shouyougame.bean;

/** Points per platform coin and the user's points (SHOP_PointRatio). */
public class PointScaleBean {
    /**
     * With ratio "10", 10 points make 1 coin, so 50 points are 5 coins.
     */
    private String ratio;
    private String shop_point;

    public String getRatio() {
        return ratio;
    }

    public String getShop_point() {
        return shop_point;
    }
}
