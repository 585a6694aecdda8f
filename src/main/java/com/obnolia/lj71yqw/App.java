package com.obnolia.lj71yqw;

import android.app.Application;

import io.realm.Realm;

/**
 * Sets Realm up before any screen calls Realm.getDefaultInstance().
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
    }
}
