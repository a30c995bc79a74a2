/*
 * Writes error logs, replacing a null message with the text "null".
 */
package com.eltalor.h5shouyougame.tools;

import android.util.Log;

/**
 * Log helper.
 */
public class MCLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg == null ? "null" : msg);
    }
}
