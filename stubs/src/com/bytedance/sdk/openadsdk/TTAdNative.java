package com.bytedance.sdk.openadsdk;

import adstub.PlaceholderAd;
import android.content.Context;

/** Stand-in for the CSJ ad SDK's ad loader: loads a placeholder splash ad. */
public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Ignores timeout; CSJ calls onTimeout when it passes, this stub never does.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        if (PlaceholderAd.empty(slot.codeId)) {
            PlaceholderAd.MAIN.post(() -> listener.onError(40001, "empty code id"));
        } else {
            PlaceholderAd.MAIN.post(() -> listener.onSplashAdLoad(new TTSplashAd(context)));
        }
    }

    public interface SplashAdListener {
        void onSplashAdLoad(TTSplashAd ad);

        void onError(int code, String message);

        void onTimeout();
    }
}
