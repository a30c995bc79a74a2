package com.eltalor.h5shouyougame.bean;

import java.io.Serializable;

/** A search result row (GAME_SREACH). */
public class SreachGameBean implements Serializable {
    private String id;
    private String game_name;
    private String icon;
    private String game_type_name;
    private String game_size;
    private String features;

    public String getId() {
        return id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getGame_type_name() {
        return game_type_name;
    }

    public String getGame_size() {
        return game_size;
    }

    public String getFeatures() {
        return features;
    }
}
