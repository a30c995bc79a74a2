package com.eltalor.h5shouyougame.bean;

import java.io.Serializable;

/** A home banner (GameHomeBean.banner): picture, and the game it opens. */
public class BannerBean implements Serializable {
    private String pic;
    /**
     * The game id is kept as text, as every id in these beans is.
     */
    private String game_id;

    public String getPic() {
        return pic;
    }

    public String getGame_id() {
        return game_id;
    }
}
