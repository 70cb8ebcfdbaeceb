package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the CSJ ad SDK's entry point. */
public class TTAdSdk {
    private static final TTAdSdk INSTANCE = new TTAdSdk();

    public static TTAdSdk getAdManager() {
        return INSTANCE;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
