package com.eltalor.h5shouyougame.tools.permissions;

import android.app.Activity;

/**
 * Holds the activity that asks for runtime permissions.
 */
public class RxPermissions {

    final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }
}
