/*
 * Launch screen that gates startup on privacy consent, counts launches, and routes to
 * MainActivity, the splash ad screen or a delayed entry. Without consent, initData subscribes to
 * SaiPrivateEvent and shows the privacy dialog. When that event arrives, initData runs again from
 * the top. With consent, a first launch waits for SaiAppInitEvent before navigating. Later
 * launches navigate right away, depending on connectivity and ad config. Delayed routes are posted
 * to uiHandler, which onDestroy clears.
 */
package com.normelio.bone.saisplash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;

import core.app.databinding.SplashBinding;
import core.app.helper.AppConfig;
import core.app.helper.LaunchHelper;
import core.app.helper.LogHelper;
import core.app.helper.PrivacyHelper;
import core.app.helper.SdkHelper;
import core.common.tools.util.AppInfoHelper;
import core.common.tools.util.DigestHelper;
import core.common.tools.util.PrefStore;
import core.support.app.AppStateManager;
import core.support.bus.AppEventBus;
import core.support.util.startup.StartupInitializer;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bqb.dialog.Starter;
import com.normelio.base.BaseApp;
import com.normelio.base.BaseAt;
import com.normelio.bone.MainActivity;
import com.normelio.saibeans.SaiAppInitEvent;
import com.normelio.saibeans.SaiPrivateEvent;
import com.normelio.saibeans.SaiSPKey;
import com.ymt.youmitao.yt.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SaiSplashActivity extends BaseAt<SplashBinding, SaiSplashViewModel> {

    /**
     * The three routes navigate can take: an immediate start for the first launch, a 2000 ms delay
     * without network, and a 500 ms delay otherwise.
     */
    public enum LaunchRoute {
        NONET,
        DELAY,
        FIRSTLAUNCH
    }

    /**
     * Main-thread handler for the delayed NONET and DELAY routes. Its pending posts are dropped in
     * onDestroy.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper());

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.sai_acitivity_splash;
    }

    @Override
    public int initVariableId() {
        return 10;
    }

    @Override
    public SaiSplashViewModel initViewModel() {
        return new SaiSplashViewModel(BaseApp.getInstance());
    }

    @SuppressLint("MissingPermission")
    @Override
    public void initData() {
        super.initData();
        // Until consent is stored, nothing below runs. The subscription is kept in the view
        // model's disposables, so it ends with the view model, and onPrivateEvent reruns initData.
        if (!PrefStore.getInstance().getBoolean(SaiSPKey.AGREE_PRIVATE, false)) {
            viewModel.addDisposable(AppEventBus.getDefault().observe(SaiPrivateEvent.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onPrivateEvent));
            PrivacyHelper.INSTANCE.showPrivacyDialog(this);
        } else {
            // A failure in verifyProcess is only logged, so startup goes on regardless.
            try {
                SdkHelper.INSTANCE.verifyProcess();
            } catch (Exception e) {
                LogHelper.log("===========>>> " + e.getMessage());
            }

            int launchCount = PrefStore.getInstance().getInt(SaiSPKey.INSTANCE.getLaunchCount(), 0);
            // The extend_java flag forces one extra first-launch pass on installs that already
            // have a count but no flag. For example, a stored count of 5 with the flag absent sets
            // the flag, resets launchCount to 0, takes the first-launch path and stores 1. The
            // next start reads 1 with the flag set and keeps it.
            if (launchCount == 0) {
                PrefStore.getInstance().putBoolean("extend_java", true);
            } else if (!PrefStore.getInstance().getBoolean("extend_java", false)) {
                PrefStore.getInstance().putBoolean("extend_java", true);
                launchCount = 0;
            }
            // On a first launch, navigation waits for SaiAppInitEvent. onAppInitialized dismisses
            // this loading dialog and starts MainActivity.
            if (launchCount == 0) {
                showLoadingDialog();
                viewModel.addDisposable(AppEventBus.getDefault().observe(SaiAppInitEvent.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onAppInitialized));
            }
            LaunchHelper.INSTANCE.onLaunch(launchCount);
            PrefStore.getInstance().putInt(SaiSPKey.INSTANCE.getLaunchCount(), launchCount + 1);
            AppConfig finalConfig = AppConfig.INSTANCE;
            // A value of -1 in AppConfig.launchCount means it has not been set yet, so it is
            // filled in once with the same incremented count just stored.
            if (finalConfig.launchCount == -1) {
                finalConfig.launchCount = launchCount + 1;
            }
            // On later launches, an ad is shown only when online and shouldShowAd("1") agrees. The
            // splash hands over to SaiSplashAdActivity and finishes itself. Otherwise it falls
            // through to the timed routes.
            if (launchCount != 0) {
                if (NetworkUtils.isConnected()) {
                    viewModel.loadConfig();
                    if (finalConfig.shouldShowAd("1")) {
                        showLoadingDialog();
                        SaiSplashAdActivity.invoke(this);
                        finish();
                    } else {
                        navigate(LaunchRoute.DELAY);
                    }
                } else {
                    navigate(LaunchRoute.NONET);
                }
            } else {
                viewModel.loadConfig();
            }
            //自杀
            String pkname = AppInfoHelper.getPackageName().toString();
            // The package name is encrypted with signKey and compared with the app_cudgel string
            // resource. Any mismatch ends the process with System.exit(0), even after navigation
            // has already been posted above.
            String localPkname = DigestHelper.encrypt(pkname, finalConfig.signKey);
            if (!localPkname.equals(finalConfig.getResString(R.string.app_cudgel))) {
                LogHelper.log("===========>>> app kill app_cudgel");
                System.exit(0);
            }
        }
    }

    @Override
    public void initParam() {
        super.initParam();
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0)
                .setBgColor(getColor(R.color.color_183d41))
                .setTextColor(getColor(com.moqi.sdk.R.color.white));
        AppStateManager.getInstance().setState(1);
        // When the app is started from the launcher while its task already has activities, this
        // extra splash instance finishes itself instead of starting a second startup flow. The
        // code after it still runs.
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                    Intent.ACTION_MAIN.equals(mainIntent.getAction())) {
                finish();
            }
        }
        // Runs on every creation, including the case where finish() was just called above.
        StartupInitializer.INSTANCE.init();
    }

    /**
     * Consent events re-enter initData, which then re-reads AGREE_PRIVATE from PrefStore.
     */
    private void onPrivateEvent(SaiPrivateEvent privateEvent) {
        initData();
    }

    private void onAppInitialized(SaiAppInitEvent appInitEvent) {
        dismissDialog();
        navigate(LaunchRoute.FIRSTLAUNCH);
    }

    /**
     * Only FIRSTLAUNCH starts MainActivity synchronously. The other two routes post to uiHandler,
     * so a destroy before the delay cancels them.
     */
    public final void navigate(LaunchRoute route) {
        switch (route) {
            case FIRSTLAUNCH:
                startActivity(MainActivity.class);
                finish();
                break;
            case NONET:
                uiHandler.postDelayed(this::enterMainFromNoNet, 2000L);
                break;
            case DELAY:
                uiHandler.postDelayed(this::enterMainFromDelay, 500L);
                break;
        }
    }

    private void enterMainFromNoNet() {
        startActivity(MainActivity.class);
        finish();
    }

    private void enterMainFromDelay() {
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears pending NONET or DELAY posts so MainActivity is not started from a destroyed
        // activity.
        uiHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Starter.start(this);
    }
}
