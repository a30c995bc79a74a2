/*
 * One points-shop order, all fields held as strings. Unlike ShopDetBean, the address is a single
 * string, and the class is not Serializable.
 */
package com.eltalor.h5shouyougame.bean;

/** A points-shop order (SHOP_ORDER_LIST); point = total points paid; code = a virtual good's code(s); create_time in Unix seconds. */
public class ShopOrderBean {
    private String order_no;
    private String good_name;
    /**
     * Quantity as text; point already holds the total, so do not multiply it by this.
     */
    private String num;
    private String point;
    private String code;
    private String consignee;
    private String consignee_phone;
    private String address;
    /**
     * Kept as raw text, so any display label has to be mapped by the caller.
     */
    private String status;
    private String create_time;

    public String getOrder_no() {
        return order_no;
    }

    public String getGood_name() {
        return good_name;
    }

    public String getNum() {
        return num;
    }

    public String getPoint() {
        return point;
    }

    public String getCode() {
        return code;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getConsignee_phone() {
        return consignee_phone;
    }

    public String getAddress() {
        return address;
    }

    public String getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }
}
