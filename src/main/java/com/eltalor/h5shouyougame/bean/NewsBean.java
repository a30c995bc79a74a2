package com.eltalor.h5shouyougame.bean;

import java.io.Serializable;

/** A news / activity row (NEWS_LIST, GameDetBean.activity); url is its page; create_time in Unix seconds. */
public class NewsBean implements Serializable {
    /**
     * Serializable so a row can be passed in an Intent.
     */
    private String title;
    private String cover;
    private String create_time;
    /**
     * The page that opens for this row.
     */
    private String url;

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUrl() {
        return url;
    }
}
