package com.eltalor.h5shouyougame.tools;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * The app's file folders, under its external files dir (internal when there is none).
 */
public class FileTools {

    private static FileTools instance;

    public static FileTools getInstance() {
        if (instance == null) {
            instance = new FileTools();
        }
        return instance;
    }

    /** The base files dir of the app. */
    static File getBaseDir() {
        Context context = Utils.getApp();
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so this falls back
        // to internal storage.
        return dir != null ? dir : context.getFilesDir();
    }

    /** Folder the app update is downloaded into (created). */
    public File getUpDataAppDir() {
        File dir = new File(getBaseDir(), "updata");
        // mkdirs also returns false when the folder already exists, so its result is not checked.
        dir.mkdirs();
        return dir;
    }
}
