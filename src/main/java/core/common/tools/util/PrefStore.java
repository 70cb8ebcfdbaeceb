/*
 * Singleton over the sai_prefs preference file, read and written with keys such as those in
 * SaiSPKey.
 */
package core.common.tools.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.normelio.base.BaseApp;

/**
 * Small values kept in the app's preferences.
 */
public class PrefStore {
    private static final PrefStore INSTANCE = new PrefStore();

    public static PrefStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        // Looked up on every call rather than kept, so it needs BaseApp.onCreate to have run.
        return BaseApp.getInstance().getSharedPreferences("sai_prefs", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply persists in the background; a read right after it returns the new value from
        // memory.
        prefs().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
