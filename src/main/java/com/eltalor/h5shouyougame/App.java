package com.eltalor.h5shouyougame;

import android.app.Application;

import com.blankj.utilcode.util.BusRegistry;
import com.blankj.utilcode.util.Utils;
import com.eltalor.h5shouyougame.db.SQLiteDbHelper;
import com.lzy.okgo.OkGo;

/**
 * The application: sets up the utilities, the request library, the local database and the bus
 * receivers once at start.
 */
public class App extends Application {

    /**
     * This runs once per process before any activity, so every screen can use these libraries and
     * the database without its own setup.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        OkGo.getInstance().init(this);
        SQLiteDbHelper.init(this);
        BusRegistry.init();
    }
}
