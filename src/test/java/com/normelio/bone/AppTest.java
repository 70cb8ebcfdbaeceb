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
 * Runs the app under Robolectric against the stub API server, serving a data folder the test writes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    protected BaseApp app;
    protected ApiServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        app = (BaseApp) RuntimeEnvironment.getApplication();
        server = new ApiServer(URI.create(app.getString(R.string.api_base)).getPort(), data.getRoot().toPath());
        AppConfig.INSTANCE.launchCount = -1;
    }

    @After
    public void stopServer() {
        closeAll();
        server.stop();
    }

    protected void serve(String name, String json) throws Exception {
        Files.writeString(data.getRoot().toPath().resolve(name + ".json"), json);
    }

    /** Stores consent and the launch count that the next launch finds. */
    protected void launched(int count) {
        PrefStore.getInstance().putBoolean(SaiSPKey.AGREE_PRIVATE, true);
        PrefStore.getInstance().putBoolean("extend_java", true);
        PrefStore.getInstance().putInt(SaiSPKey.INSTANCE.getLaunchCount(), count);
    }

    protected ActivityController<?> launch() {
        return open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SaiSplashActivity.class));
    }

    /** Opens the next screen that the app starts. */
    protected ActivityController<?> next() throws Exception {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return open(started[0]);
    }

    @SuppressWarnings("unchecked")
    protected ActivityController<?> open(Intent intent) {
        try {
            Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            System.out.println("screen: " + type.getSimpleName());
            ActivityController<?> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.add(controller);
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Destroys every screen opened so far. */
    protected void closeAll() {
        controllers.forEach(ActivityController::destroy);
        controllers.clear();
    }

    /** Runs the main thread until the condition holds, 5 s at most. */
    protected void await(BooleanSupplier condition) throws InterruptedException {
        boolean done = condition.getAsBoolean();
        for (int i = 0; i < 500 && !done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            done = condition.getAsBoolean();
        }
        assertTrue(done);
    }

    protected void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
