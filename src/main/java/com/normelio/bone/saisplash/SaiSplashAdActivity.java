/*
 * Shows one splash ad and then returns to MainActivity, choosing the ad SDK from the sdk_id of
 * AppConfig's ad bean for slot "1". initData starts the chosen SDK and posts a 4000 ms fallback.
 * Every SDK branch sets adDisplayed when its ad is shown and calls returnToMain on skip, close,
 * failure or timeout. returnToMain either finishes to reveal an existing MainActivity or starts
 * one first. The stoppedInBackground flag ties the lifecycle into the same exit path. The
 * uiHandler post is the only delayed work the activity owns, and onDestroy removes it.
 */
package com.normelio.bone.saisplash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import core.app.databinding.AdSplashBinding;
import core.app.helper.AppConfig;
import core.app.helper.LogHelper;
import core.app.helper.SdkHelper;
import core.common.tools.util.ActivityStackHelper;
import core.support.util.StatusBarHelper;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.kc.openset.OSETListener;
import com.kc.openset.OSETSplash;
import com.moqi.sdk.callback.SplashAdCallBack;
import com.moqi.sdk.manager.splash.MQSplashAdView;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.normelio.base.BaseApp;
import com.normelio.base.BaseAt;
import com.normelio.bone.MainActivity;
import com.normelio.saibeans.Constant;
import com.normelio.saibeans.SaiAdResp;
import com.ymt.youmitao.yt.R;

public class SaiSplashAdActivity extends BaseAt<AdSplashBinding, SaiSplashViewModel> {
    /**
     * Set in every onStop and never reset. After the first stop, any later onResume leaves via
     * returnToMain; for example, returning after an ad click opened another screen does not resume
     * the ad.
     */
    public boolean stoppedInBackground = false;
    /**
     * True once an SDK reports the ad as shown. It is read only by the 4000 ms fallback, which
     * then stops forcing an exit and leaves the exit to the SDK's close, skip or timeout
     * callbacks.
     */
    public boolean adDisplayed = false;
    public Handler uiHandler = new Handler(Looper.getMainLooper());

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.sai_activity_ad_splash;
    }

    @Override
    public int initVariableId() {
        return 10;
    }

    @Override
    public SaiSplashViewModel initViewModel() {
        return new SaiSplashViewModel(BaseApp.getInstance());
    }

    @Override
    public void initParam() {
        StatusBarHelper.setStatusBar(this, false, com.moqi.sdk.R.color.black);
    }

    @Override
    public void initData() {
        super.initData();
        // A null bean means there is no ad config for slot "1", so the screen leaves at once. The
        // timeout is still scheduled below, and onDestroy removes it once the activity is
        // destroyed.
        SaiAdResp.AdBean bean = AppConfig.INSTANCE.getAdBean("1");
        if (bean != null) {
            showAd(bean);
        } else {
            returnToMain();
        }
        // Posted after showAd in both cases. If no branch has set adDisplayed within 4000 ms, for
        // example while an SDK is still loading, returnToMain is forced regardless of the SDK's
        // own timeouts.
        scheduleTimeout();
    }

    public final void scheduleTimeout() {
        uiHandler.postDelayed(this::finishIfNotShown, 4000L);
    }

    private void finishIfNotShown() {
        if (!adDisplayed) returnToMain();
    }

    /**
     * The splash ad screen is started from SaiSplashActivity, which finishes itself. If
     * MainActivity is already in the stack, finishing is enough to reveal it; otherwise
     * MainActivity is started first. It can be called more than once, for example by an SDK
     * callback and then the fallback.
     */
    public final void returnToMain() {
        if (ActivityStackHelper.isActivityExists(MainActivity.class)) {
            LogHelper.log("============>>> app MainActivity 在栈内");
            finish();
        } else {
            LogHelper.log("============>>> app MainActivity 冷启动");
            startActivity(MainActivity.class);
            finish();
        }
    }

    /**
     * The request is reported before any branch runs, so it is counted even when the sdk_id
     * matches no branch. The same number is passed to reportEvent or reportFailure for the same
     * callback kind in every branch: 1 when shown, 2 when clicked, and 3 for failures.
     */
    public final void showAd(SaiAdResp.AdBean adBean) {
        SdkHelper.INSTANCE.reportRequest(adBean);
        // sdk_id is compared as a string against the Constant values, so its String.valueOf form
        // must match exactly. An unmatched id reaches the final else branch.
        if (String.valueOf(adBean.getSdk_id()).equals(Constant.INSTANCE.CSJ)) {
            showLoadingDialog();
            String codeId = AppConfig.INSTANCE.getCodeId("1");
            // The code id comes from getCodeId("1"), while the other branches use getSdkCodeId
            // with their constant.
            AdSlot adSlot =
                    new AdSlot.Builder().setCodeId(codeId).setImageAcceptedSize(1080, 1920).build();
            TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(this);
            // The trailing 3000 is this loader's timeout in milliseconds. Only onTimeout handles
            // it, and it does not dismiss the loading dialog.
            ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                // 展示加载
                @Override
                public void onSplashAdLoad(TTSplashAd ad) {
                    dismissDialog();
                    // A null ad is treated as a failure but not reported, since reportFailure is
                    // called only from onError.
                    if (ad == null) {
                        returnToMain();
                        return;
                    }
                    //获取SplashView
                    View view = ad.getSplashView();
                    // The container is emptied before the splash view is added, so exactly one ad
                    // view is in it.
                    binding.adContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    binding.adContainer.addView(view);
                    //设置开屏广告互动监听
                    ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View v, int type) {
                            SdkHelper.INSTANCE.reportEvent(adBean, 2);
                        }

                        @Override
                        public void onAdShow(View v, int type) {
                            // adDisplayed is set here and not at load time, so the 4000 ms
                            // fallback still fires if the ad loads but is never shown.
                            adDisplayed = true;
                            viewModel.showLoading.set(false);
                            SdkHelper.INSTANCE.reportEvent(adBean, 1);
                        }

                        @Override
                        public void onAdSkip() {
                            returnToMain();
                        }

                        @Override
                        public void onAdTimeOver() {
                            SdkHelper.INSTANCE.reportEvent(adBean, 4);
                            returnToMain();
                        }
                    });
                }

                // 加载失败回调
                @Override
                public void onError(int code, String message) {
                    LogHelper.log("=====>> loadSplashAd 加载失败：" + code + "->" + message);
                    SdkHelper.INSTANCE.reportFailure(adBean, 3, code);
                    dismissDialog();
                    returnToMain();
                }

                //  超时回调
                @Override
                public void onTimeout() {
                    returnToMain();
                }
            }, 3000);
        } else if (String.valueOf(adBean.getSdk_id()).equals(Constant.INSTANCE.GDT)) {
            showLoadingDialog();
            String codeId = AppConfig.INSTANCE.getSdkCodeId("1", Constant.INSTANCE.GDT);
            SplashAD splashAD = new SplashAD(this, codeId,
                    new SplashADListener() {
                        @Override
                        public void onADDismissed() {
                            SdkHelper.INSTANCE.reportEvent(adBean, 4);
                            returnToMain();
                        }

                        @Override
                        public void onNoAD(AdError adError) {
                            dismissDialog();
                            viewModel.showLoading.set(false);
                            LogHelper.log("========>>>" + adError.getErrorMsg());
                            SdkHelper.INSTANCE.reportFailure(adBean, 3, adError.getErrorCode());
                            returnToMain();
                        }

                        @Override
                        public void onADPresent() {

                        }

                        @Override
                        public void onADClicked() {
                            SdkHelper.INSTANCE.reportEvent(adBean, 2);
                        }

                        @Override
                        public void onADExposure() {
                            viewModel.showLoading.set(false);
                            adDisplayed = true;
                            SdkHelper.INSTANCE.reportEvent(adBean, 1);
                        }

                        @Override
                        public void onADTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onADLoaded(long expireTimestamp) {
                            dismissDialog();
                        }
                    }, 3000);
            // SplashAD loads and then renders directly into adContainer. Its empty onADPresent and
            // onADTick callbacks take no part in the flow.
            splashAD.fetchAndShowIn(binding.adContainer);
        } else if (String.valueOf(adBean.getSdk_id()).equals(Constant.INSTANCE.TaoDou)) {
            // The MQSplashAdView gets adContainer in its constructor and is also added to it
            // before loadAd. No loading dialog is shown here, so the dismissDialog calls below
            // only cover a dialog left from elsewhere.
            MQSplashAdView mqSplashAdView =
                    new MQSplashAdView(this,
                            AppConfig.INSTANCE.getSdkCodeId("1", Constant.INSTANCE.TaoDou), binding.adContainer);
            mqSplashAdView.setSplashAdCallBack(new SplashAdCallBack() {
                @Override
                public void onAdCached() {

                }

                @Override
                public void onAdShow() {
                    dismissDialog();
                    viewModel.showLoading.set(false);
                    adDisplayed = true;
                    SdkHelper.INSTANCE.reportEvent(adBean, 1);
                }

                @Override
                public void onAdClick() {
                    SdkHelper.INSTANCE.reportEvent(adBean, 2);
                }

                // Skipping leaves first and reports afterward. onAdClose leaves without reporting,
                // and onAdComplete does nothing.
                @Override
                public void onAdSkipped() {
                    returnToMain();
                    SdkHelper.INSTANCE.reportEvent(adBean, 4);
                }

                @Override
                public void onAdClose() {
                    returnToMain();
                }

                @Override
                public void onAdColseType(int type) {

                }

                @Override
                public void onAdFail(int code, String message) {
                    dismissDialog();
                    viewModel.showLoading.set(false);
                    SdkHelper.INSTANCE.reportFailure(adBean, 3, code);
                    returnToMain();
                }

                @Override
                public void onAdComplete() {

                }
            });
            binding.adContainer.addView(mqSplashAdView);
            mqSplashAdView.loadAd();
        } else if (String.valueOf(adBean.getSdk_id()).equals(Constant.INSTANCE.GroMore)) {
            GMSplashAd splashAD = new GMSplashAd(this,
                    AppConfig.INSTANCE.getSdkCodeId("1", Constant.INSTANCE.GroMore));
            // The listener is attached before loadAd, so show, skip and dismiss events are covered
            // once showAd runs in the load callback.
            splashAD.setAdSplashListener(new GMSplashAdListener() {
                @Override
                public void onAdShow() {
                    dismissDialog();
                    viewModel.showLoading.set(false);
                    adDisplayed = true;
                    SdkHelper.INSTANCE.reportEvent(adBean, 1);
                }

                @Override
                public void onAdShowFail(@NonNull com.bytedance.msdk.api.AdError adError) {
                    dismissDialog();
                    viewModel.showLoading.set(false);
                    SdkHelper.INSTANCE.reportFailure(adBean, 3, adError.code);
                    returnToMain();
                }

                @Override
                public void onAdClicked() {
                    SdkHelper.INSTANCE.reportEvent(adBean, 2);
                }

                @Override
                public void onAdSkip() {
                    returnToMain();
                }

                @Override
                public void onAdDismiss() {
                    returnToMain();
                }
            });
            // The slot asks for a 1080x1920 image with a 3500 ms timeout. A timeout leaves through
            // onAdLoadTimeout without reporting a failure.
            GMAdSlotSplash adSlotSplash = new GMAdSlotSplash.Builder()
                    .setImageAdSize(1080, 1920)
                    .setTimeOut(3500)
                    .setSplashButtonType(1)
                    .setDownloadType(1)
                    .build();
            splashAD.loadAd(adSlotSplash, new GMSplashAdLoadCallback() {
                @Override
                public void onSplashAdLoadSuccess() {
                    // Showing happens only after a successful load, into the same adContainer the
                    // other branches use.
                    splashAD.showAd(binding.adContainer);
                }

                @Override
                public void onSplashAdLoadFail(@NonNull com.bytedance.msdk.api.AdError adError) {
                    dismissDialog();
                    viewModel.showLoading.set(false);
                    LogHelper.log("========>>>" + adError.message);
                    SdkHelper.INSTANCE.reportFailure(adBean, 3, adError.code);
                    returnToMain();
                }

                @Override
                public void onAdLoadTimeout() {
                    dismissDialog();
                    viewModel.showLoading.set(false);
                    returnToMain();
                }
            });
        } else if (String.valueOf(adBean.getSdk_id()).equals(Constant.INSTANCE.OsetSdk)) {
            // OSETSplash loads and shows in one call into adContainer. Here onClose clears the
            // loading state before leaving.
            OSETSplash.getInstance().show(this, binding.adContainer,
                    AppConfig.INSTANCE.getSdkCodeId("1", Constant.INSTANCE.OsetSdk), new OSETListener() {
                        @Override
                        public void onShow() {
                            dismissDialog();
                            viewModel.showLoading.set(false);
                            adDisplayed = true;
                            SdkHelper.INSTANCE.reportEvent(adBean, 1);
                        }

                        @Override
                        public void onError(String code, String message) {
                            LogHelper.log("================>>>> " + code + " --->>> " + message);
                            dismissDialog();
                            viewModel.showLoading.set(false);
                            // In this branch the failure goes through reportEvent with 3, and no
                            // code is passed.
                            SdkHelper.INSTANCE.reportEvent(adBean, 3);
                            returnToMain();
                        }

                        @Override
                        public void onClose() {
                            dismissDialog();
                            viewModel.showLoading.set(false);
                            returnToMain();
                        }

                        @Override
                        public void onClick() {
                            SdkHelper.INSTANCE.reportEvent(adBean, 2);
                        }
                    });
        } else {
            // Any sdk_id that matches none of the Constant values leaves at once. The 4000 ms
            // fallback is still posted afterward.
            returnToMain();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed so the ad screen cannot be left by those keys, and only the
        // SDK callbacks or the fallback end it. Other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;// 拦截返回键和 Home 键
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts the ad screen with a fade in and out. The caller is expected to finish itself, as
     * SaiSplashActivity does.
     */
    public static void invoke(Activity activity) {
        Intent intent = new Intent(activity, SaiSplashAdActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first onResume the flag is still false, so the ad proceeds normally. Any resume
        // after an onStop leaves the screen.
        if (stoppedInBackground) returnToMain();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Set on every stop, with no check of the cause, so any stop, such as opening an ad's
        // landing page, counts.
        stoppedInBackground = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending 4000 ms fallback so it cannot call returnToMain after the activity
        // is destroyed.
        uiHandler.removeCallbacksAndMessages(null);
    }

}
