/*
 * Short toasts through ToastUtils.showShort; callers pass plain text.
 */
package core.support.util;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Toasts in the style that the launcher sets on ToastUtils.
 */
public class ToastHelper {
    public static void show(String text) {
        ToastUtils.showShort(text);
    }
}
