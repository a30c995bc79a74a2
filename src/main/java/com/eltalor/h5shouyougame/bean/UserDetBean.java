/*
 * The profile, balance and points of the logged-in user. The shipping address is nested as an
 * AddressBean, which is null when the data has none. Every other field is a string, including the
 * balance and the points that callers parse.
 */
package com.eltalor.h5shouyougame.bean;

/** The logged-in user's profile, coin and points (GET_MY_DATA). age_status "0" not certified, "1" certified. */
public class UserDetBean {
    private String account;
    private String nickname;
    private String head_icon;
    private String phone;
    private String age_status;
    /**
     * real_name and idcard go with the certification flag age_status.
     */
    private String real_name;
    private String idcard;
    private String bind_phone_point;
    private String register_way;
    /**
     * Null when no address is stored; check it before reading the consignee fields.
     */
    private AddressBean shop_address;
    private String balance;
    private String shop_point;

    public String getAccount() {
        return account;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_icon() {
        return head_icon;
    }

    public String getPhone() {
        return phone;
    }

    public String getAge_status() {
        return age_status;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getBind_phone_point() {
        return bind_phone_point;
    }

    public String getRegister_way() {
        return register_way;
    }

    public AddressBean getShop_address() {
        return shop_address;
    }

    public String getBalance() {
        return balance;
    }

    public String getShop_point() {
        return shop_point;
    }
}
