package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stand-in for utilcode's ToastUtils (its served releases lack these members): toasts in one
 * shared style of gravity, background and text colour.
 */
public class ToastUtils {
    private static final ToastUtils DEFAULT = new ToastUtils();
    private int gravity = Gravity.BOTTOM;
    private int xOffset;
    private int yOffset;
    private int backgroundColor = Color.DKGRAY;
    private int textColor = Color.WHITE;

    /**
     * The shared style.
     */
    public static ToastUtils m() {
        return DEFAULT;
    }

    /**
     * Sets the gravity and offsets.
     */
    public ToastUtils r(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        return this;
    }

    /**
     * Sets the background colour.
     */
    public ToastUtils q(int color) {
        backgroundColor = color;
        return this;
    }

    /**
     * Sets the text colour.
     */
    public ToastUtils s(int color) {
        textColor = color;
        return this;
    }

    /**
     * Shows the text as a short toast in this style.
     */
    public void show(CharSequence text) {
        Context context = ActivityThread.currentApplication();
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(textColor);
        view.setBackgroundColor(backgroundColor);
        view.setPadding(32, 16, 32, 16);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }
}
