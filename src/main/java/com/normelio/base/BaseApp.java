/*
 * Gives helpers that have no Context, such as PrefStore and ApiClient, the Application;
 * getInstance returns null until onCreate has run.
 */
package com.normelio.base;

import android.app.Application;

/**
 * The application. It keeps its one instance for code that has no context at hand.
 */
public class BaseApp extends Application {
    private static BaseApp instance;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
