/*
 * The data for the goods detail page, all held as strings. The buyer's address comes flat as four
 * consignee fields that mirror AddressBean rather than as a nested AddressBean. Being
 * Serializable, the whole object can go in an Intent extra.
 */
package com.eltalor.h5shouyougame.bean;

import java.io.Serializable;

/** Goods detail (SHOP_DET), with the user's points and shipping address; carried by Intent. */
public class ShopDetBean implements Serializable {
    private String id;
    private String good_name;
    private String short_name;
    private String detail_cover;
    /**
     * The price per item and the user's shop_point are both text; parse them before comparing
     * affordability.
     */
    private String price;
    /**
     * Text, parsed by whoever compares or counts with it.
     */
    private String number;
    private String shop_point;
    private String good_info;
    /**
     * The uppercase names are kept as they are; renaming a field changes what a reflective parser
     * matches and what the serialized form contains.
     */
    private String SHOP_DISCLAIMER;
    private String SHOP_INSTRUCTIONS;
    private String good_usage;
    private String consignee;
    private String consignee_phone;
    private String consignee_address;
    private String detailed_address;

    public String getId() {
        return id;
    }

    public String getGood_name() {
        return good_name;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getDetail_cover() {
        return detail_cover;
    }

    public String getPrice() {
        return price;
    }

    public String getNumber() {
        return number;
    }

    public String getShop_point() {
        return shop_point;
    }

    public String getGood_info() {
        return good_info;
    }

    public String getSHOP_DISCLAIMER() {
        return SHOP_DISCLAIMER;
    }

    public String getSHOP_INSTRUCTIONS() {
        return SHOP_INSTRUCTIONS;
    }

    public String getGood_usage() {
        return good_usage;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getConsignee_phone() {
        return consignee_phone;
    }

    public String getConsignee_address() {
        return consignee_address;
    }

    public String getDetailed_address() {
        return detailed_address;
    }
}
