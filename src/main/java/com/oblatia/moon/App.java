/*
 * Application entry that, on process start, stores itself as the static context, initialises the
 * utility library, and opens one greenDAO session on moon.db that the whole app shares. The static
 * getters return null until onCreate has run.
 */
package com.oblatia.moon;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.oblatia.moon.comm.db.entity.dao.DaoMaster;
import com.oblatia.moon.comm.db.entity.dao.DaoSession;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

public class App extends Application {
    private static App app;
    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so getContext and showToast work for code that runs during the
        // rest of startup.
        app = this;
        Utils.init(this);
        // DevOpenHelper drops and recreates every table whenever the stored schema version is
        // lower than DaoMaster.SCHEMA_VERSION.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "moon.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static Context getContext() {
        return app;
    }

    public static void showToast(String msg) {
        Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
    }

    public static void exitAPP() {
        ActivityUtils.finishAllActivities();
    }

    /**
     * Runs once the user has agreed to the privacy terms.
     */
    public static void initConfig() {
        Logger.addLogAdapter(new AndroidLogAdapter());
    }
}
