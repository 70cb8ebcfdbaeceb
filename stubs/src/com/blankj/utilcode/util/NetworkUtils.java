package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for utilcode's NetworkUtils (its served releases lack this member): c() is true when the
 * active network is connected.
 */
public class NetworkUtils {
    public static boolean c() {
        NetworkInfo info = ActivityThread.currentApplication().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
