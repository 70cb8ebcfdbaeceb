/*
 * Needs BaseApp.onCreate to have run, since the package name is read from it.
 */
package core.common.tools.util;

import com.normelio.base.BaseApp;

/**
 * Facts about the installed app.
 */
public class AppInfoHelper {
    public static String getPackageName() {
        return BaseApp.getInstance().getPackageName();
    }
}
