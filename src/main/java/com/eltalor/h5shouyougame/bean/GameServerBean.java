package com.eltalor.h5shouyougame.bean;

import java.io.Serializable;

/** An open server row (GAME_SERVER, GameDetBean.server); start_time in Unix seconds. */
public class GameServerBean implements Serializable {
    private String id;
    private String game_id;
    private String game_name;
    private String icon;
    private String game_type_name;
    private String server_name;
    private String start_time;
    private String sdk_version;

    public String getId() {
        return id;
    }

    public String getGame_id() {
        return game_id;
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

    public String getServer_name() {
        return server_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getSdk_version() {
        return sdk_version;
    }
}
