/*
 * A gift pack's name, description and remaining count. The count is text, so it must be parsed
 * before any arithmetic.
 */
package com.eltalor.h5shouyougame.bean;

import java.io.Serializable;

/** A gift pack of a game (GameDetBean.gift). */
public class GiftBean implements Serializable {
    private String gift_name;
    private String gift_desc;
    private String remain;

    public String getGift_name() {
        return gift_name;
    }

    public String getGift_desc() {
        return gift_desc;
    }

    public String getRemain() {
        return remain;
    }
}
