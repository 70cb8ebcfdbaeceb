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

    public static ToastUtils m() {
        return DEFAULT;
    }

    /**
     * Sets the gravity and offsets; q sets the background colour, s the text colour.
     */
    public ToastUtils r(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        return this;
    }

    public ToastUtils q(int color) {
        backgroundColor = color;
        return this;
    }

    public ToastUtils s(int color) {
        textColor = color;
        return this;
    }

    public void show(CharSequence text) {
        Context context = ActivityThread.currentApplication();
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(textColor);
        view.setBackgroundColor(backgroundColor);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }
}
