package com.eltalor.h5shouyougame.bean;

/** Answer of USER_modPassword: the new token. */
public class ChagePassBean {
    private String token;
    private String account;

    public String getToken() {
        return token;
    }

    public String getAccount() {
        return account;
    }
}
