/*
 * Debug-level wrapper over android.util.Log; ApiClient uses it for failed reports.
 */
package core.app.helper;

import android.util.Log;

/**
 * The app's log, under the tag SaiApp.
 */
public class LogHelper {
    public static void log(String message) {
        Log.d("SaiApp", message);
    }
}
