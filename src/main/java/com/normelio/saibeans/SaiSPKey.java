/*
 * Names of PrefStore entries: a static constant for the consent flag and an instance getter for
 * the launch counter.
 */
package com.normelio.saibeans;

/**
 * Keys of the values kept in PrefStore.
 */
public class SaiSPKey {
    public static final SaiSPKey INSTANCE = new SaiSPKey();
    /**
     * True once the user has agreed to the privacy policy.
     */
    public static final String AGREE_PRIVATE = "agree_private";

    /**
     * Key of the number of consented launches so far.
     */
    public String getLaunchCount() {
        return "launch_count";
    }
}
