package com.eltalor.h5shouyougame.bean;

import java.io.Serializable;

/** A rebate rule of a game (GameDetBean.rebate): recharge at least money, get ratio percent back. */
public class RebateGameBean implements Serializable {
    private String game_id;
    private String game_name;
    private String money;
    private String ratio;

    public String getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getMoney() {
        return money;
    }

    public String getRatio() {
        return ratio;
    }
}
