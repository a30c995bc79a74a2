package com.eltalor.h5shouyougame.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers the last account and password of an account login; reads never return null.
 */
public class SharedPreferencesUtils {

    private static final String NAME = "h5shouyougame";
    private static final String LOGIN_ACCOUNT = "login_account";
    private static final String LOGIN_PASS = "login_pass";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getLoginAccount(Context context) {
        return sp(context).getString(LOGIN_ACCOUNT, "");
    }

    public static void setLoginAccount(Context context, String account) {
        sp(context).edit().putString(LOGIN_ACCOUNT, account).apply();
    }

    public static String getLoginPass(Context context) {
        return sp(context).getString(LOGIN_PASS, "");
    }

    public static void setLoginPass(Context context, String pass) {
        sp(context).edit().putString(LOGIN_PASS, pass).apply();
    }
}
