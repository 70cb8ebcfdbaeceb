/*
 * Click debouncing over one static timestamp shared by every caller.
 */
package com.normelio.saiutils;

import android.os.SystemClock;

/**
 * Small app-wide utilities.
 */
public class SaiAppUtils {
    private static final long FAST_CLICK_MS = 1000;
    /**
     * Starts one interval back, so the first call is never fast: at 200 ms, 200 + 1000 = 1200,
     * which is not under 1000.
     */
    private static long lastClick = -FAST_CLICK_MS;

    /**
     * True when the previous call was less than a second ago. Every call counts as a click.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClick < FAST_CLICK_MS;
        lastClick = now;
        return fast;
    }
}
