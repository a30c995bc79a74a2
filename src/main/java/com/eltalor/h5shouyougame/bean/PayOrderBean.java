package com.eltalor.h5shouyougame.bean;

/** A recharge order (PAY_ORDER): pay_price = what the user pays. */
public class PayOrderBean {
    private String order_no;
    /**
     * Text; parse it before doing arithmetic.
     */
    private String pay_price;

    public String getOrder_no() {
        return order_no;
    }

    public String getPay_price() {
        return pay_price;
    }
}
