/*
 * Singleton that records the last state a screen set; the state starts at 0.
 */
package core.support.app;

/**
 * Holds the app's state, set by its screens (1: the launcher has started).
 */
public class AppStateManager {
    private static final AppStateManager INSTANCE = new AppStateManager();
    private int state;

    public static AppStateManager getInstance() {
        return INSTANCE;
    }

    public void setState(int state) {
        this.state = state;
    }
}
