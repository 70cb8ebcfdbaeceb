/*
 * Lifecycle callback that keeps a list of activities created and not yet destroyed, so code can
 * ask whether a screen of some class is alive.
 */
package core.common.tools.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the application's live activities, from creation to destruction, once StartupInitializer
 * has registered it.
 */
public class ActivityStackHelper implements Application.ActivityLifecycleCallbacks {
    /**
     * Static and replaceable: StartupInitializer swaps in a fresh instance when it registers, and
     * isActivityExists always reads whichever instance is current.
     */
    public static ActivityStackHelper current = new ActivityStackHelper();
    private final List<Activity> activities = new ArrayList<>();

    public static boolean isActivityExists(Class<? extends Activity> cls) {
        for (Activity activity : current.activities) {
            // isInstance also matches subclasses of the given class.
            if (cls.isInstance(activity)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Added at creation rather than at start, so stopped activities in the back stack still
        // count.
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
