/*
 * Guarded start-up hook for the process.
 */
package core.support.util.startup;

import android.app.Application;

import core.common.tools.util.ActivityStackHelper;

import com.normelio.base.BaseApp;

/**
 * Process start-up work, done once for the application: the activity tracking that
 * ActivityStackHelper reads.
 */
public class StartupInitializer {
    public static final StartupInitializer INSTANCE = new StartupInitializer();
    private Application started;

    public void init() {
        Application app = BaseApp.getInstance();
        // Compared by identity, so repeated calls in one process register nothing twice, while a
        // new Application instance gets fresh tracking.
        if (started != app) {
            started = app;
            // A fresh helper replaces the static one, so activities tracked by an older instance
            // are forgotten.
            ActivityStackHelper.current = new ActivityStackHelper();
            app.registerActivityLifecycleCallbacks(ActivityStackHelper.current);
        }
    }
}
