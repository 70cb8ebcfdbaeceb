/*
 * Sets up each Robolectric test of the app: an ApiServer answering from the test's own folder,
 * which serve() fills, is started before each test and stopped after it, along with every screen
 * the test opened. next() polls for the intent the app last started, which Robolectric only
 * records, and opens it as a screen. await() and idleFor() drive the main looper, which is how the
 * app's posted work runs while a test waits.
 */
package com.normelio.bone;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import apiserver.ApiServer;

import core.app.helper.AppConfig;
import core.common.tools.util.PrefStore;

import com.normelio.base.BaseApp;
import com.normelio.bone.saisplash.SaiSplashActivity;
import com.normelio.saibeans.SaiSPKey;
import com.ymt.youmitao.yt.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the stub API server, which serves the test's data folder.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    protected BaseApp app;
    protected ApiServer server;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        app = (BaseApp) RuntimeEnvironment.getApplication();
        // The app's requests reach this server only if api_base names an explicit port, since
        // URI.getPort gives -1 without one.
        server = new ApiServer(URI.create(app.getString(R.string.api_base)).getPort(), data.getRoot().toPath());
        // AppConfig.INSTANCE is shared, so its launchCount is reset before each test rather than
        // kept from an earlier one.
        AppConfig.INSTANCE.launchCount = -1;
    }

    @After
    public void stopServer() {
        server.stop();
        closeAll();
    }

    protected void serve(String name, String json) throws Exception {
        // Writing a name again replaces the file, which changes what later requests get, as
        // MainTest does between launches.
        Files.writeString(data.getRoot().toPath().resolve(name + ".json"), json);
    }

    /** Stores consent and the launch count that the next launch finds. */
    protected void launched(int count) {
        PrefStore.getInstance().putBoolean(SaiSPKey.AGREE_PRIVATE, true);
        PrefStore.getInstance().putBoolean("extend_java", true);
        PrefStore.getInstance().putInt(SaiSPKey.INSTANCE.getLaunchCount(), count);
    }

    protected Intent launchIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SaiSplashActivity.class);
    }

    protected ActivityController<?> launch() throws Exception {
        return open(launchIntent());
    }

    /** Opens the next screen that the app starts. */
    protected ActivityController<?> next() throws Exception {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent from Robolectric's list, so a following next()
        // waits for a newer start.
        await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return open(started[0]);
    }

    @SuppressWarnings("unchecked")
    protected ActivityController<?> open(Intent intent) throws Exception {
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("screen: " + type.getSimpleName());
        screens.add(Robolectric.buildActivity(type, intent).setup());
        return screens.get(screens.size() - 1);
    }

    /** Destroys the screens opened so far. */
    protected void closeAll() {
        screens.stream().filter(screen -> !screen.get().isDestroyed()).forEach(ActivityController::destroy);
        screens.clear();
    }

    /** Runs the main thread until the condition holds, 10 s at most. */
    protected void await(BooleanSupplier condition) throws Exception {
        // Checks once before looping; each of up to 1000 rounds runs the main-thread tasks due now
        // and sleeps 10 ms for other threads, such as the server's, so about 10 s pass before
        // assertTrue fails.
        boolean done = condition.getAsBoolean();
        for (int i = 0; i < 1000 && !done; i++) {
            idleFor(0);
            Thread.sleep(10);
            done = condition.getAsBoolean();
        }
        assertTrue(done);
    }

    protected void idleFor(long ms) {
        // Moves the main looper's clock forward by ms and runs every task due by then; with 0 only
        // what is already due runs, so delayed posts keep waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static boolean visible(Activity activity, int id) {
        // Reads only the view's own visibility: a view inside a hidden parent still counts as
        // visible.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
