/*
 * Holds the four parts of a shipping address as plain strings. There are no setters or
 * constructor, so the fields are filled only by reflection or deserialization. It is Serializable,
 * so it can travel in an Intent or bus event.
 */
package com.eltalor.h5shouyougame.bean;

import java.io.Serializable;

/** A shipping address (user/address, user/address_save; the SELECT_ADDRESS bus event). */
public class AddressBean implements Serializable {
    private String consignee;
    private String consignee_phone;
    private String consignee_address;
    private String detailed_address;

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
