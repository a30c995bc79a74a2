/*
 * Groups the home page's banners, three game lists and game types. Unlike its element beans, this
 * class is not Serializable, so it cannot be passed whole in an Intent.
 */
package com.eltalor.h5shouyougame.bean;

import java.util.ArrayList;

/** Home page data (GAME_HOME). */
public class GameHomeBean {
    private ArrayList<BannerBean> banner;
    private ArrayList<GameBean> boutique;
    private ArrayList<GameBean> hot;
    private ArrayList<GameBean> newest;
    private ArrayList<GameTypeBean> game_type;

    public ArrayList<BannerBean> getBanner() {
        return banner;
    }

    public ArrayList<GameBean> getBoutique() {
        return boutique;
    }

    public ArrayList<GameBean> getHot() {
        return hot;
    }

    public ArrayList<GameBean> getNewest() {
        return newest;
    }

    public ArrayList<GameTypeBean> getGame_type() {
        return game_type;
    }
}
