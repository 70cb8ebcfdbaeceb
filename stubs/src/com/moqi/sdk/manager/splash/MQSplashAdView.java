/*
 * Container is ignored; loadAd posts onAdCached, onAdShow, then onAdComplete, onAdClose after
 * SHOWN_MS; empty code ids fail.
 */
package com.moqi.sdk.manager.splash;

import adstub.PlaceholderAd;
import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;
import com.moqi.sdk.callback.SplashAdCallBack;

/** Stand-in for the TaoDou ad SDK's splash ad view: the view itself is the placeholder. */
public class MQSplashAdView extends TextView {
    private final String codeId;
    private SplashAdCallBack callBack;

    public MQSplashAdView(Activity activity, String codeId, ViewGroup container) {
        super(activity);
        this.codeId = codeId;
        PlaceholderAd.style(this, "TaoDou", 0xFF6A1B9A);
    }

    public void setSplashAdCallBack(SplashAdCallBack callBack) {
        this.callBack = callBack;
    }

    public void loadAd() {
        SplashAdCallBack c = callBack;
        if (PlaceholderAd.empty(codeId)) {
            PlaceholderAd.MAIN.post(() -> c.onAdFail(40001, "empty code id"));
            return;
        }
        PlaceholderAd.MAIN.post(() -> {
            c.onAdCached();
            c.onAdShow();
        });
        PlaceholderAd.MAIN.postDelayed(() -> {
            c.onAdComplete();
            c.onAdClose();
        }, PlaceholderAd.SHOWN_MS);
    }
}
