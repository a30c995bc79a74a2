/*
 * Switches for the sign-in buttons. The QQ and WeChat switches are strings, but yk_switch is an
 * int, so each must be compared in its own way.
 */
package com.eltalor.h5shouyougame.bean;

/** Which sign-in buttons show (USER_LOGIN_TYPE). */
public class ThreeLoginTypeBean {
    private String qq_switch;
    private String wx_switch;
    private int yk_switch;

    public String getQq_switch() {
        return qq_switch;
    }

    public String getWx_switch() {
        return wx_switch;
    }

    public int getYk_switch() {
        return yk_switch;
    }
}
