package com.eltalor.h5shouyougame.bean;

/** A coupon (COUPON_LIST): state "1" 可领取, "2" 可使用, "3" 已失效; money off when paying at least limit_money; end_time in Unix seconds. */
public class CouponBean {
    private String id;
    private String game_name;
    /**
     * Both amounts are text. With money "10" and limit_money "100", 10 comes off a payment of 100
     * or more.
     */
    private String money;
    private String limit_money;
    /**
     * Multiply by 1000 for a Java Date.
     */
    private String end_time;

    public String getId() {
        return id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getMoney() {
        return money;
    }

    public String getLimit_money() {
        return limit_money;
    }

    public String getEnd_time() {
        return end_time;
    }
}
