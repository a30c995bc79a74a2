package com.eltalor.h5shouyougame.bean;

/** Which pay ways are on (PAY_WAY): "1" on. */
public class PayWayBean {
    /**
     * Compare each value with "1" as text. A null value never equals "1".
     */
    private String alipay;
    private String weixin;

    public String getAlipay() {
        return alipay;
    }

    public String getWeixin() {
        return weixin;
    }
}
