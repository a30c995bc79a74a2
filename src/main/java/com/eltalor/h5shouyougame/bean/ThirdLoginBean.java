package com.eltalor.h5shouyougame.bean;

/** A QQ / WeChat sign-in result: access token and openid (posted with QQ_LOGIN_OK / WX_LOGIN_OK). */
public class ThirdLoginBean {
    /**
     * Public fields set by the sign-in callback; id holds the openid.
     */
    public String token;
    public String id;
}
