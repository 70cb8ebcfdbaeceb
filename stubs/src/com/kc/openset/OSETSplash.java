/*
 * Empty code id posts onError; else placeholder shows, onClose after SHOWN_MS.
 */
package com.kc.openset;

import adstub.PlaceholderAd;
import android.app.Activity;
import android.view.ViewGroup;

/** Stand-in for the OSET ad SDK's splash ad: a placeholder view shown briefly. */
public class OSETSplash {
    private static final OSETSplash INSTANCE = new OSETSplash();

    public static OSETSplash getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, ViewGroup container, String codeId, OSETListener listener) {
        if (PlaceholderAd.empty(codeId)) {
            PlaceholderAd.MAIN.post(() -> listener.onError("40001", "empty code id"));
            return;
        }
        PlaceholderAd.MAIN.post(() -> {
            container.addView(PlaceholderAd.view(activity, "OSET", 0xFFEF6C00));
            listener.onShow();
        });
        PlaceholderAd.MAIN.postDelayed(listener::onClose, PlaceholderAd.SHOWN_MS);
    }
}
