/*
 * One open-server row. start_time is decimal text of Unix seconds; SoonOpenServerRecyAdapter
 * parses it with Long.parseLong and multiplies by 1000. game_id is what a tap passes to the detail
 * page.
 */
package com.eltalor.h5shouyougame.bean;

import java.io.Serializable;

/** An open server row (GAME_SERVER, GameDetBean.server); start_time in Unix seconds. */
public class GameServerBean implements Serializable {
    private String game_id;
    private String game_name;
    private String icon;
    private String server_name;
    private String start_time;

    public String getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getServer_name() {
        return server_name;
    }

    public String getStart_time() {
        return start_time;
    }
}
