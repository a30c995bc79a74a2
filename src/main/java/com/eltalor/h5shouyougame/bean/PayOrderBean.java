package com.eltalor.h5shouyougame.bean;

/** A recharge order (PAY_ORDER): price = amount recharged, pay_price = what the user pays. */
public class PayOrderBean {
    private String order_no;
    private String code;
    private String price;
    private String pay_price;
    private String game_id;
    private String game_name;

    public String getOrder_no() {
        return order_no;
    }

    public String getCode() {
        return code;
    }

    public String getPrice() {
        return price;
    }

    public String getPay_price() {
        return pay_price;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }
}
