package com.bqb.dialog;

import android.app.Activity;

/**
 * Stand-in for the outside dialog library's starter: it has no dialogs to show here.
 */
public class Starter {
    public static void start(Activity activity) {
    }
}
