package com.eltalor.h5shouyougame.bean;

/** Answer of USER_modPassword: the new token. */
public class ChagePassBean {
    /**
     * Later calls need this token in place of the earlier one.
     */
    private String token;

    public String getToken() {
        return token;
    }
}
