/*
 * Sends the count as launch=<count> through ApiClient.report, which only logs a failure.
 */
package core.app.helper;

import core.app.net.ApiClient;

/**
 * Reports each consented launch to the server.
 */
public class LaunchHelper {
    public static final LaunchHelper INSTANCE = new LaunchHelper();

    public void onLaunch(int count) {
        ApiClient.getInstance().report("launch=" + count);
    }
}
