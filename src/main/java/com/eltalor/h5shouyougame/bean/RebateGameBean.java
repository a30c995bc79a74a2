package com.eltalor.h5shouyougame.bean;

import java.io.Serializable;

/** A rebate rule of a game (GameDetBean.rebate): recharge at least money, get ratio percent back. */
public class RebateGameBean implements Serializable {
    /**
     * With money "100" and ratio "5", a recharge of 100 or more returns 5.
     */
    private String money;
    private String ratio;

    public String getMoney() {
        return money;
    }

    public String getRatio() {
        return ratio;
    }
}
