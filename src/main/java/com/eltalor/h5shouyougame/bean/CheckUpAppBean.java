package com.eltalor.h5shouyougame.bean;

import java.io.Serializable;

/** The latest app version (APP_VERSION); APP_VERSION_CODE is compared with the app's versionCode. */
public class CheckUpAppBean implements Serializable {
    private String APP_VERSION_NAME;
    /**
     * An int, unlike the other fields, so it compares numerically with versionCode.
     */
    private int APP_VERSION_CODE;
    private String APP_DOWNLOAD;

    public String getAPP_VERSION_NAME() {
        return APP_VERSION_NAME;
    }

    public int getAPP_VERSION_CODE() {
        return APP_VERSION_CODE;
    }

    public String getAPP_DOWNLOAD() {
        return APP_DOWNLOAD;
    }
}
