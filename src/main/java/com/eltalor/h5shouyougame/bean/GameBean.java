/*
 * A game list row whose fields are all text except labels, a list of strings. There are no
 * setters, so values come in only through reflection or deserialization. GameDetBean and
 * SreachGameBean extend it and so carry these same fields.
 */
package com.eltalor.h5shouyougame.bean;

import java.io.Serializable;
import java.util.ArrayList;

/** A game row (GAME_LIST, GAME_HOME lists, 猜你喜欢). */
public class GameBean implements Serializable {
    private String id;
    private String game_name;
    private String icon;
    private String game_type_name;
    private String game_size;
    private String features;
    private String sdk_version;
    /**
     * Stays null when the data has no labels, so check it before iterating.
     */
    private ArrayList<String> labels;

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

    public String getSdk_version() {
        return sdk_version;
    }

    public ArrayList<String> getLabels() {
        return labels;
    }
}
