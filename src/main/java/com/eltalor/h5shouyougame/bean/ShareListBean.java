package com.eltalor.h5shouyougame.bean;

/** An invite record (SHARE_LIST): the invited account, when, and the coin it earned; create_time in Unix seconds. */
public class ShareListBean {
    private String account;
    /**
     * Multiply by 1000 for a Java Date.
     */
    private String create_time;
    private String award_coin;

    public String getAccount() {
        return account;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getAward_coin() {
        return award_coin;
    }
}
