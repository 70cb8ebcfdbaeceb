/*
 * Backs the launcher and ad screens. showLoading drives the ad screen's loading view through
 * AdSplashBinding. loadConfig fetches the ad configuration over ApiClient, caches it through
 * AppConfig, and then posts SaiAppInitEvent on AppEventBus.
 */
package com.normelio.bone.saisplash;

import android.app.Application;

import androidx.databinding.ObservableField;

import core.app.helper.AppConfig;
import core.app.net.ApiClient;
import core.app.net.ApiObserver;
import core.app.net.AppRepository;
import core.support.bus.AppEventBus;

import com.normelio.saibeans.SaiAdResp;
import com.normelio.saibeans.SaiAppInitEvent;
import com.vmbind.base.BaseViewModel;

/**
 * The launcher's and the ad screen's view model: the loading state and the ad configuration.
 */
public class SaiSplashViewModel extends BaseViewModel<AppRepository> {
    /**
     * Starts true, so the loading view shows until something sets it false.
     */
    public ObservableField<Boolean> showLoading = new ObservableField<>(true);

    public SaiSplashViewModel(Application application) {
        super(application);
    }

    /**
     * Fetches the ad configuration and stores it for AppConfig. SaiAppInitEvent is posted when the
     * fetch ends, well or badly.
     */
    public void loadConfig() {
        ApiClient.getInstance().fetchConfig().subscribe(new ApiObserver<SaiAdResp>() {
            @Override
            public Class<SaiAdResp> getResponseType() {
                return SaiAdResp.class;
            }

            @Override
            public void onResult(boolean isSuccess, SaiAdResp data, Throwable error) {
                // isSuccess is tested first because a failed call delivers null data. A parsed
                // answer whose code is not 10000 leaves the previous cache in place.
                if (isSuccess && AppConfig.INSTANCE.isSuccess(data.getCode())) {
                    AppConfig.INSTANCE.saveAdBeans(data.getResult());
                }
                AppEventBus.getDefault().post(new SaiAppInitEvent());
            }
        });
    }
}
