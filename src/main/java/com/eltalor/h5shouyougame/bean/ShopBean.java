package com.eltalor.h5shouyougame.bean;

import java.io.Serializable;

/** A goods row of the points shop (SHOP_LIST); type "1" physical, "2" virtual; price in points. */
public class ShopBean implements Serializable {
    /**
     * Serializable so a row can be handed to the detail screen in an Intent.
     */
    private String id;
    private String good_name;
    private String cover;
    private String price;
    /**
     * Here the type is only "1" or "2"; ShopPagerAdapter's 0, meaning all, is a filter and never a
     * goods type.
     */
    private String type;

    public String getId() {
        return id;
    }

    public String getGood_name() {
        return good_name;
    }

    public String getCover() {
        return cover;
    }

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }
}
