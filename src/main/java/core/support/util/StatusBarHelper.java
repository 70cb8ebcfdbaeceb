/*
 * Sets the status bar colour and the tone of its icons.
 */
package core.support.util;

import android.app.Activity;
import android.view.View;

/**
 * Status bar styling.
 */
public class StatusBarHelper {
    /**
     * Colours the status bar with the colour resource; darkText asks for dark text and icons on it.
     */
    public static void setStatusBar(Activity activity, boolean darkText, int colorRes) {
        activity.getWindow().setStatusBarColor(activity.getColor(colorRes));
        View decor = activity.getWindow().getDecorView();
        // The light-status-bar flag is cleared first and added back only for darkText. Other
        // visibility flags survive, and light text returns when darkText is false.
        int flags = decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
    }
}
