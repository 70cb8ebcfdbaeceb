/*
 * Robolectric tests of the ad screen. For each sdk id they check the reports sent, what the screen
 * shows, and that it ends on MainActivity. Each case stores an ad config, opens the screen, waits
 * for server.reports, and closes every screen before the next sdk.
 */
package com.normelio.bone;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import core.app.helper.AppConfig;

import com.google.gson.Gson;
import com.normelio.bone.saisplash.SaiSplashAdActivity;
import com.normelio.saibeans.SaiAdResp;
import com.ymt.youmitao.yt.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

public class AdTest extends AppTest {
    /**
     * The five ids of Constant, in its order.
     */
    static final String[] SDKS = {"1", "2", "3", "4", "5"};

    /** Stores an ad for position 1 from the sdk, and opens the ad screen from a later launch. */
    private ActivityController<?> adScreen(String sdk, String codeId) throws Exception {
        String json = "{\"code\":10000,\"result\":[{\"position\":\"1\",\"sdk_id\":" + sdk + ",\"code_id\":\"" + codeId + "\"}]}";
        serve("config", json);
        // The same answer is both served and cached, so the screen has the ad however early it
        // reads the configuration.
        AppConfig.INSTANCE.saveAdBeans(new Gson().fromJson(json, SaiAdResp.class).getResult());
        launched(1);
        launch();
        return next();
    }

    private void assertReturnsToMain() throws Exception {
        assertEquals(MainActivity.class, next().get().getClass());
        closeAll();
    }

    @Test
    public void eachSdkShowsItsAdReportsAndReturnsToMain() throws Exception {
        for (String sdk : SDKS) {
            Activity ad = adScreen(sdk, "code").get();
            String bean = "position=1&sdk_id=" + sdk + "&type=";
            await(() -> server.reports.contains(bean + 0) && server.reports.contains(bean + 1));
            assertEquals(1, ((ViewGroup) ad.findViewById(R.id.ad_container)).getChildCount());
            assertFalse(visible(ad, R.id.loading));
            idleFor(1500);
            // Only sdks "1" and "2" must report type 4 after the wait. For "3" and above,
            // compareTo("2") is positive, so the wait ends at once.
            await(() -> sdk.compareTo("2") > 0 || server.reports.contains(bean + 4));
            assertReturnsToMain();
        }
    }

    @Test
    public void emptyCodeIdReportsTheLoadErrorAndReturns() throws Exception {
        for (String sdk : SDKS) {
            adScreen(sdk, "");
            // Example: sdk "5" expects position=1&sdk_id=5&type=3 with no code part, while the
            // other sdks add a code.
            String failure = "position=1&sdk_id=" + sdk + "&type=3" + (sdk.equals("5") ? "" : "&code=40001");
            await(() -> server.reports.contains(failure));
            assertReturnsToMain();
        }
    }

    @Test
    public void unknownSdkReturnsAndOnlyFinishesOverALiveMain() throws Exception {
        assertTrue(adScreen("9", "x").get().isFinishing());
        next();
        // After next() takes the screen that the first case started, a second unknown-sdk screen
        // still finishes but starts nothing.
        assertTrue(adScreen("9", "x").get().isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void timerReturnsOnlyWhileNothingShowedAndEndsWithTheScreen() throws Exception {
        adScreen("1", "c");
        idleFor(4000);
        assertReturnsToMain();
        assertNull(shadowOf(app).getNextStartedActivity());
        AppConfig.INSTANCE.saveAdBeans(new ArrayList<>());
        for (boolean destroyed : new boolean[]{false, true}) {
            ActivityController<?> ad = open(new Intent(app, SaiSplashAdActivity.class));
            // With an empty config the screen starts another activity at once; after 4 s a further
            // start follows only if the screen is still alive.
            assertNotNull(shadowOf(app).getNextStartedActivity());
            if (destroyed) {
                ad.destroy();
            }
            idleFor(4000);
            assertEquals(destroyed, shadowOf(app).getNextStartedActivity() == null);
        }
    }

    @Test
    public void backIsConsumedAndComingBackReturnsToMain() throws Exception {
        ActivityController<?> ad = adScreen("1", "c");
        assertTrue(ad.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(ad.get().isFinishing());
        // Leaving the screen and coming back, unlike back, makes it finish.
        ad.pause().stop().restart().start().resume();
        assertTrue(ad.get().isFinishing());
        assertReturnsToMain();
    }
}
