/*
 * Modal consent gate: the user's choice becomes either a stored flag plus an event, or the end of
 * the calling activity.
 */
package core.app.helper;

import android.app.Activity;
import android.app.AlertDialog;

import core.common.tools.util.PrefStore;
import core.support.bus.AppEventBus;

import com.normelio.saibeans.SaiPrivateEvent;
import com.normelio.saibeans.SaiSPKey;
import com.ymt.youmitao.yt.R;

/**
 * The privacy consent dialog.
 */
public class PrivacyHelper {
    public static final PrivacyHelper INSTANCE = new PrivacyHelper();

    /**
     * Agree stores SaiSPKey.AGREE_PRIVATE and posts SaiPrivateEvent; refuse finishes the activity.
     */
    public void showPrivacyDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_title)
                .setMessage(R.string.privacy_message)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_agree, (dialog, which) -> {
                    // The flag is written before the event is posted, so a subscriber that reads
                    // AGREE_PRIVATE already sees true.
                    PrefStore.getInstance().putBoolean(SaiSPKey.AGREE_PRIVATE, true);
                    AppEventBus.getDefault().post(new SaiPrivateEvent());
                })
                .setNegativeButton(R.string.privacy_refuse, (dialog, which) -> activity.finish())
                .show();
    }
}
