/*
 * Stores the login fields in the private "login" preferences file under the keys "account" and
 * "pass". Each getter defaults to "", so a fresh install reads empty strings.
 */
package com.eltalor.h5shouyougame.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers the last account and password of an account login; reads never return null.
 */
public class SharedPreferencesUtils {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    public static String getLoginAccount(Context context) {
        return sp(context).getString("account", "");
    }

    public static void setLoginAccount(Context context, String account) {
        // apply() writes to disk in the background, but a read through the same preferences right
        // after already sees the new value.
        sp(context).edit().putString("account", account).apply();
    }

    public static String getLoginPass(Context context) {
        return sp(context).getString("pass", "");
    }

    public static void setLoginPass(Context context, String pass) {
        sp(context).edit().putString("pass", pass).apply();
    }
}
