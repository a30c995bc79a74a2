/*
 * Carries the same user id, account and token as UserInfo, plus the guest account's password.
 */
package com.eltalor.h5shouyougame.bean;

/** Answer of USER_YK_LOGIN: the guest account with its password. */
public class YKLoginBean {
    private String user_id;
    private String account;
    private String password;
    private String token;

    public String getUser_id() {
        return user_id;
    }

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }

    public String getToken() {
        return token;
    }
}
