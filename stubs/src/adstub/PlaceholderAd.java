package adstub;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/** Stand-in: what the ad SDK stand-ins share. */
public final class PlaceholderAd {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static final long SHOWN_MS = 1500;

    /** A plain placeholder ad: the SDK's name in white on a solid colour, filling its container. */
    public static TextView view(Context context, String sdk, int color) {
        TextView v = new TextView(context);
        style(v, sdk, color);
        return v;
    }

    public static void style(TextView v, String sdk, int color) {
        v.setText(sdk + " ad");
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(color);
        v.setGravity(Gravity.CENTER);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static boolean empty(String codeId) {
        return codeId == null || codeId.isEmpty();
    }
}
