package com.bytedance.msdk.api.v2.ad.splash;

import adstub.PlaceholderAd;
import android.app.Activity;
import android.view.ViewGroup;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

/** Stand-in for the GroMore ad SDK's splash ad: a placeholder view shown briefly. */
public class GMSplashAd {
    private final Activity activity;
    private final String codeId;
    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String codeId) {
        this.activity = activity;
        this.codeId = codeId;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the slot, so onAdLoadTimeout never fires, unlike GroMore, which calls it once the
     * slot's timeout passes.
     */
    public void loadAd(GMAdSlotSplash slot, GMSplashAdLoadCallback cb) {
        if (PlaceholderAd.empty(codeId)) {
            PlaceholderAd.MAIN.post(() -> cb.onSplashAdLoadFail(new AdError(40001, "empty code id")));
        } else {
            PlaceholderAd.MAIN.post(cb::onSplashAdLoadSuccess);
        }
    }

    public void showAd(ViewGroup container) {
        container.addView(PlaceholderAd.view(activity, "GroMore", 0xFFC62828));
        GMSplashAdListener l = listener;
        PlaceholderAd.MAIN.post(l::onAdShow);
        PlaceholderAd.MAIN.postDelayed(l::onAdDismiss, PlaceholderAd.SHOWN_MS);
    }
}
