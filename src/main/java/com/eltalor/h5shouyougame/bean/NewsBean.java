package com.eltalor.h5shouyougame.bean;

import java.io.Serializable;

/** A news / activity row (NEWS_LIST, GameDetBean.activity); url is its page; create_time in Unix seconds. */
public class NewsBean implements Serializable {
    private String id;
    private String title;
    private String cover;
    private String category;
    private String game_id;
    private String game_name;
    private String create_time;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getCategory() {
        return category;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUrl() {
        return url;
    }
}
