package com.eltalor.h5shouyougame.bean;

/** Answer of USER_uploadHeadIcon: the new avatar URL. */
public class UpIconBean {
    /**
     * The answer carries only the new URL.
     */
    private String head_icon;

    public String getHead_icon() {
        return head_icon;
    }
}
