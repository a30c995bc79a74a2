package com.eltalor.h5shouyougame.bean;

import android.graphics.drawable.Drawable;

/** An entry of the 我的 page's grids: icon and name. */
public class MyGridBean {
    /**
     * Public fields, filled directly by whoever builds the grid.
     */
    public Drawable img;
    public String name;
}
