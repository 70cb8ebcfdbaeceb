/*
 * App-wide singleton that combines fixed settings with the cached ad configuration. saveAdBeans
 * writes the server's list to CacheHelper under ad_config. Every lookup rereads that cache and
 * returns the first entry that matches the position and, optionally, the sdk.
 */
package core.app.helper;

import com.normelio.base.BaseApp;
import com.normelio.saibeans.SaiAdResp;

import java.util.List;

/**
 * App-wide settings, and the ad configuration that the server last sent.
 */
public class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();
    public int launchCount = -1;
    /**
     * Key of the repackaging check: string app_cudgel holds DigestHelper.encrypt(package id, signKey).
     */
    public String signKey = "youmitao-sign";

    public boolean isSuccess(int code) {
        return code == 10000;
    }

    public String getResString(int id) {
        return BaseApp.getInstance().getString(id);
    }

    public void saveAdBeans(List<SaiAdResp.AdBean> beans) {
        CacheHelper.save(BaseApp.getInstance(), "ad_config", beans);
    }

    /**
     * The first ad for the position, or null when there is none.
     */
    public SaiAdResp.AdBean getAdBean(String position) {
        return find(position, null);
    }

    public boolean shouldShowAd(String position) {
        return getAdBean(position) != null;
    }

    public String getCodeId(String position) {
        return getSdkCodeId(position, null);
    }

    /**
     * The code id of the position's ad from the sdk (any sdk for null), "" when there is none.
     */
    public String getSdkCodeId(String position, String sdkId) {
        SaiAdResp.AdBean bean = find(position, sdkId);
        return bean == null ? "" : bean.getCode_id();
    }

    private SaiAdResp.AdBean find(String position, String sdkId) {
        // Each lookup deserializes the whole cache again, so it sees the newest save. Before any
        // save the list is empty, and lookups give null or "".
        for (SaiAdResp.AdBean bean : CacheHelper.get(BaseApp.getInstance(), "ad_config", SaiAdResp.AdBean.class)) {
            // sdk_id is compared as text, so sdkId "1" matches sdk_id 1. A null sdkId accepts any
            // sdk, which gives the first entry in list order.
            if (bean.getPosition().equals(position) && (sdkId == null || sdkId.equals(String.valueOf(bean.getSdk_id())))) {
                return bean;
            }
        }
        return null;
    }
}
