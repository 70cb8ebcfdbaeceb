package com.qq.e.ads.splash;

import adstub.PlaceholderAd;
import android.app.Activity;
import android.view.ViewGroup;
import com.qq.e.comm.util.AdError;

/** Stand-in for the GDT ad SDK's splash ad: a placeholder view shown briefly. */
public class SplashAD {
    private final Activity activity;
    private final String codeId;
    private final SplashADListener listener;

    /**
     * fetchDelay is ignored; GDT uses it as the longest wait for an ad before calling onNoAD.
     */
    public SplashAD(Activity activity, String codeId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.codeId = codeId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        if (PlaceholderAd.empty(codeId)) {
            PlaceholderAd.MAIN.post(() -> listener.onNoAD(new AdError(40001, "empty code id")));
            return;
        }
        PlaceholderAd.MAIN.post(() -> {
            listener.onADLoaded(System.currentTimeMillis() + 1800000);
            container.addView(PlaceholderAd.view(activity, "GDT", 0xFF2E7D32));
            listener.onADPresent();
            listener.onADExposure();
        });
        PlaceholderAd.MAIN.postDelayed(listener::onADDismissed, PlaceholderAd.SHOWN_MS);
    }
}
