/*
 * Checks SaiSplashActivity's start-up choices: the privacy dialog, the launch count in PrefStore
 * and on AppConfig, the ad config from the server, and when MainActivity or SaiSplashAdActivity
 * opens. Tests store state with launched() and serve(), launch, then read the started intents, the
 * preferences and server.reports, where each launch report lands as its query string, such as
 * launch=0. Delays are checked by moving the main looper's clock by hand.
 */
package com.normelio.bone;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.os.SystemClock;

import core.app.helper.AppConfig;
import core.common.tools.util.DigestHelper;
import core.common.tools.util.PrefStore;

import com.normelio.bone.saisplash.SaiSplashActivity;
import com.normelio.bone.saisplash.SaiSplashAdActivity;
import com.normelio.saibeans.SaiSPKey;
import com.ymt.youmitao.yt.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class SplashTest extends AppTest {
    /**
     * One config entry for position "1", the position the tests check with shouldShowAd("1").
     */
    static final String CONFIG = "{\"code\":10000,\"result\":[{\"position\":\"1\",\"sdk_id\":1,\"code_id\":\"c\"}]}";

    private int storedCount() {
        return PrefStore.getInstance().getInt(SaiSPKey.INSTANCE.getLaunchCount(), 0);
    }

    private boolean extendJava() {
        return PrefStore.getInstance().getBoolean("extend_java", false);
    }

    /** Launches, and checks that MainActivity opens ms after the launch, not before. */
    private void launchAndAssertMainAfter(long ms) throws Exception {
        long start = SystemClock.uptimeMillis();
        launch();
        // Moves the clock to 1 ms short of the deadline, whatever launch() itself used: with ms
        // 500 and start T it ends at T+499, where no screen may be started yet, and idleFor(1)
        // then reaches T+500.
        idleFor(start + ms - 1 - SystemClock.uptimeMillis());
        assertNull(shadowOf(app).peekNextStartedActivity());
        idleFor(1);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private void privacy(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idleFor(0);
    }

    @Test
    public void privacyRefuseFinishesAndAgreeGoesOn() throws Exception {
        ActivityController<?> refused = launch();
        privacy(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(refused.get().isFinishing());
        closeAll();
        launch();
        // Even on this second launch, nothing is reported until consent is given.
        assertTrue(server.reports.isEmpty());
        privacy(AlertDialog.BUTTON_POSITIVE);
        assertTrue(PrefStore.getInstance().getBoolean(SaiSPKey.AGREE_PRIVATE, false));
        await(() -> server.reports.contains("launch=0"));
    }

    @Test
    public void firstLaunchWaitsForTheConfigThenOpensMain() throws Exception {
        serve("config", CONFIG);
        launched(0);
        launch();
        // Taken right after launch: the dialog shown while the config loads, which must be closed
        // once MainActivity opens.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals(MainActivity.class, next().get().getClass());
        assertFalse(loading.isShowing());
        assertTrue(AppConfig.INSTANCE.shouldShowAd("1"));
        await(() -> server.reports.contains("launch=0"));
    }

    @Test
    public void laterLaunchOpensMainAfter500msThenTheAdOnceConfigured() throws Exception {
        serve("config", CONFIG);
        launched(3);
        launchAndAssertMainAfter(500);
        await(() -> AppConfig.INSTANCE.shouldShowAd("1"));
        launch();
        assertEquals(SaiSplashAdActivity.class, next().get().getClass());
        // The counts traced: stored 3 is reported as launch=3 and the next launch starts from 4,
        // so AppConfig holds 4, the store holds 5, and both launches are reported.
        assertEquals(5, storedCount());
        assertEquals(4, AppConfig.INSTANCE.launchCount);
        await(() -> server.reports.contains("launch=3") && server.reports.contains("launch=4"));
    }

    @Test
    public void laterLaunchWithoutNetworkOpensMainAfter2000ms() throws Exception {
        launched(1);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        launchAndAssertMainAfter(2000);
    }

    @Test
    public void launcherIntentOnAScreenThatIsNotTheTaskRootFinishesIt() {
        // Built without setup so the task-root flag is false before onCreate runs; closeAll never
        // sees this controller, so it is destroyed here.
        ActivityController<SaiSplashActivity> splash = Robolectric.buildActivity(SaiSplashActivity.class, launchIntent());
        shadowOf(splash.get()).setIsTaskRoot(false);
        assertTrue(splash.setup().get().isFinishing());
        splash.destroy();
    }

    @Test
    public void launchCountZeroSetsExtendJavaAndACountWithoutItStartsOver() throws Exception {
        launched(0);
        PrefStore.getInstance().putBoolean("extend_java", false);
        launch();
        assertTrue(extendJava());
        assertEquals(1, storedCount());
        next();
        closeAll();
        launched(5);
        // A stored count of 5 without extend_java counts as a first launch: the store goes back to
        // 1 and launch=0 is reported again.
        PrefStore.getInstance().putBoolean("extend_java", false);
        launch();
        assertTrue(extendJava());
        assertEquals(1, storedCount());
        await(() -> server.reports.stream().filter("launch=0"::equals).count() == 2);
    }

    @Test
    public void repackagingCheckAcceptsOnlyThisPackageId() {
        String key = AppConfig.INSTANCE.signKey;
        assertEquals(app.getString(R.string.app_cudgel), DigestHelper.encrypt(app.getPackageName(), key));
        assertNotEquals(app.getString(R.string.app_cudgel), DigestHelper.encrypt("com.other.app", key));
    }
}
