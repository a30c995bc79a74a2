/*
 * The invite page URL, the coin earned and the number of invites, all held as strings for display.
 */
package com.eltalor.h5shouyougame.bean;

/** The user's invite page and totals (SHARE_URL). */
public class ShareBean {
    private String home_url;
    private String award_coin;
    private String invite_num;

    public String getHome_url() {
        return home_url;
    }

    public String getAward_coin() {
        return award_coin;
    }

    public String getInvite_num() {
        return invite_num;
    }
}
