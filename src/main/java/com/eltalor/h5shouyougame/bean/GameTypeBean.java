/*
 * A game type's id, display name and icon URL, all kept as text.
 */
package com.eltalor.h5shouyougame.bean;

import java.io.Serializable;

/** A game type (GAME_TYPE, GAME_HOME). */
public class GameTypeBean implements Serializable {
    private String id;
    private String type_name;
    private String icon;

    public String getId() {
        return id;
    }

    public String getType_name() {
        return type_name;
    }

    public String getIcon() {
        return icon;
    }
}
