package com.moqi.sdk.callback;

/** Stand-in for the TaoDou ad SDK's splash ad callback. */
public interface SplashAdCallBack {
    void onAdCached();

    void onAdShow();

    void onAdClick();

    void onAdSkipped();

    void onAdClose();

    void onAdColseType(int type);

    void onAdFail(int code, String message);

    void onAdComplete();
}
