package com.eltalor.h5shouyougame.bean;

/** Answer of the logins and registrations: the token identifies the user on later calls. */
public class UserInfo {
    /**
     * Every value is text, the user id included.
     */
    private String user_id;
    private String account;
    private String token;

    public String getUser_id() {
        return user_id;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }
}
