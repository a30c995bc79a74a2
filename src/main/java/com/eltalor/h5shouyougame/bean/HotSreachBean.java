/*
 * A hot search entry: the game id and its name.
 */
package com.eltalor.h5shouyougame.bean;

/** A hot-search game (GAME_HOT_SREACH). */
public class HotSreachBean {
    private String id;
    private String game_name;

    public String getId() {
        return id;
    }

    public String getGame_name() {
        return game_name;
    }
}
