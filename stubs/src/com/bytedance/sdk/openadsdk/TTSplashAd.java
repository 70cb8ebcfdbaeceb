/*
 * Setting the listener itself schedules onAdShow at once and onAdTimeOver after SHOWN_MS.
 */
package com.bytedance.sdk.openadsdk;

import adstub.PlaceholderAd;
import android.content.Context;
import android.view.View;

/** Stand-in for the CSJ ad SDK's splash ad: a placeholder view shown briefly. */
public class TTSplashAd {
    private final View view;

    TTSplashAd(Context context) {
        view = PlaceholderAd.view(context, "CSJ", 0xFF1565C0);
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener l) {
        PlaceholderAd.MAIN.post(() -> l.onAdShow(view, 0));
        PlaceholderAd.MAIN.postDelayed(l::onAdTimeOver, PlaceholderAd.SHOWN_MS);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
