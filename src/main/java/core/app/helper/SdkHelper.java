/*
 * Singleton that keeps WebView data apart across processes and turns ad events into report query
 * strings sent through ApiClient.
 */
package core.app.helper;

import android.app.Application;
import android.webkit.WebView;

import core.app.net.ApiClient;
import core.common.tools.util.AppInfoHelper;

import com.normelio.saibeans.SaiAdResp;

/**
 * Process set-up for the ad SDKs, and the reports of their ads to the server. Report types: 0
 * requested, 1 shown, 2 clicked, 3 failed, 4 closed or over.
 */
public class SdkHelper {
    public static final SdkHelper INSTANCE = new SdkHelper();

    /**
     * Outside the app's main process, gives WebView a data directory of that process's own.
     */
    public void verifyProcess() {
        String process = Application.getProcessName();
        // Processes may not share one WebView data directory, so each secondary process gets its
        // own name as a suffix. This must run before any WebView is created in that process.
        if (!AppInfoHelper.getPackageName().equals(process)) {
            WebView.setDataDirectorySuffix(process);
        }
    }

    public void reportRequest(SaiAdResp.AdBean bean) {
        reportEvent(bean, 0);
    }

    public void reportEvent(SaiAdResp.AdBean bean, int type) {
        report(bean, "&type=" + type);
    }

    public void reportFailure(SaiAdResp.AdBean bean, int type, int code) {
        report(bean, "&type=" + type + "&code=" + code);
    }

    private void report(SaiAdResp.AdBean bean, String event) {
        // Example: an ad shown at position 1 from sdk 2 reports position=1&sdk_id=2&type=1.
        ApiClient.getInstance().report("position=" + bean.getPosition() + "&sdk_id=" + bean.getSdk_id() + event);
    }
}
