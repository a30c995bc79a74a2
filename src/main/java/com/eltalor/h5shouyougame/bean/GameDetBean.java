/*
 * Adds the detail-page data to the fields of a game row. Nested lists hold other beans: rebate
 * rules, gift packs, open servers, activity news and related games. GameBean is Serializable, and
 * so is every element type here, so the whole detail can be serialized. Any of these lists is null
 * when the data lacks it.
 */
package com.eltalor.h5shouyougame.bean;

import java.util.ArrayList;

/** Game detail (GAME_DET). collect_status "1" collected; play_url for H5 (sdk_version 3), down_url for 手游. */
public class GameDetBean extends GameBean {
    private ArrayList<String> screenshots;
    private String introduction;
    private String notice;
    private String welfare;
    private String fanli_msg;
    private ArrayList<RebateGameBean> rebate;
    private ArrayList<GiftBean> gift;
    private ArrayList<GameServerBean> server;
    /**
     * Despite its name, this holds news items (NewsBean), not Android activities.
     */
    private ArrayList<NewsBean> activity;
    /**
     * Related games, held as plain game rows.
     */
    private ArrayList<GameBean> like;
    /**
     * A string compared against "1", not a boolean.
     */
    private String collect_status;
    private String share_url;
    /**
     * Which of play_url and down_url is used depends on sdk_version, inherited from GameBean.
     */
    private String play_url;
    private String down_url;

    public ArrayList<String> getScreenshots() {
        return screenshots;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getNotice() {
        return notice;
    }

    public String getWelfare() {
        return welfare;
    }

    public String getFanli_msg() {
        return fanli_msg;
    }

    public ArrayList<RebateGameBean> getRebate() {
        return rebate;
    }

    public ArrayList<GiftBean> getGift() {
        return gift;
    }

    public ArrayList<GameServerBean> getServer() {
        return server;
    }

    public ArrayList<NewsBean> getActivity() {
        return activity;
    }

    public ArrayList<GameBean> getLike() {
        return like;
    }

    public String getCollect_status() {
        return collect_status;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getPlay_url() {
        return play_url;
    }

    public String getDown_url() {
        return down_url;
    }
}
