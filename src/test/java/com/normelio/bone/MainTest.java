/*
 * Checks how MainActivity fills R.id.blocks and R.id.words from the server's blocks and words
 * answers and keeps them in CacheHelper's caches. Each test writes answers, reaches MainActivity
 * through a first launch with openMain, and compares the screen and the caches as flat strings;
 * later openMain calls in the same test read what earlier ones cached.
 */
package com.normelio.bone;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import core.app.helper.CacheHelper;

import com.normelio.saibeans.SaiBlockBean;
import com.normelio.saibeans.SaiWordsResp;
import com.ymt.youmitao.yt.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainTest extends AppTest {

    /**
     * Code 10000 with one entry each; for serveLists("数码", "耳机") the tests expect "数码 耳机" on
     * screen and "[数码] [耳机]" in the cache.
     */
    private void serveLists(String block, String word) throws Exception {
        serve("blocks", "{\"code\":10000,\"result\":[{\"name\":\"" + block + "\"}]}");
        serve("words", "{\"code\":10000,\"result\":[{\"word\":\"" + word + "\"}]}");
    }

    /** Opens MainActivity as a first launch does. */
    private Activity openMain() throws Exception {
        // closeAll and launch count 0 put every call on the same first-launch path, whatever an
        // earlier call left open or stored.
        closeAll();
        launched(0);
        launch();
        return next().get();
    }

    private String shown(Activity main) {
        return text(main, R.id.blocks) + " " + text(main, R.id.words);
    }

    private String cached() {
        return CacheHelper.getBlockCache(app, SaiBlockBean.class) + " " + CacheHelper.getWordCache(app, SaiWordsResp.WordBean.class);
    }

    @Test
    public void firstOpenShowsAndCachesTheServerLists() throws Exception {
        serveLists("数码", "耳机");
        Activity main = openMain();
        await(() -> shown(main).equals("数码 耳机"));
        assertFalse(visible(main, R.id.error_view));
        assertEquals("[数码] [耳机]", cached());
    }

    @Test
    public void laterOpenShowsTheCacheAndStoresTheNewLists() throws Exception {
        serveLists("数码", "耳机");
        Activity first = openMain();
        await(() -> shown(first).equals("数码 耳机"));
        serveLists("食品", "面膜");
        Activity main = openMain();
        // Asserted straight after opening, so these lists come from the cache; the newly served
        // ones are only stored, and the screen keeps showing the old ones.
        assertEquals("数码 耳机", shown(main));
        await(() -> cached().equals("[食品] [面膜]"));
        assertEquals("数码 耳机", shown(main));
    }

    @Test
    public void failedBlocksShowTheErrorViewOnlyWithoutCache() throws Exception {
        // Nothing is served yet, so both requests get 404.
        Activity down = openMain();
        await(() -> visible(down, R.id.error_view));
        serve("blocks", "{\"code\":10000,\"result\":[]}");
        Activity empty = openMain();
        await(() -> visible(empty, R.id.error_view));
        serveLists("数码", "耳机");
        openMain();
        await(() -> cached().equals("[数码] [耳机]"));
        serve("blocks", "{\"code\":500}");
        serve("words", "{\"code\":500}");
        Activity main = openMain();
        // A failure changes nothing on screen, so there is no condition to await; 50 rounds of due
        // tasks and 10 ms sleeps let the failed answers arrive first.
        for (int i = 0; i < 50; i++) {
            idleFor(0);
            Thread.sleep(10);
        }
        assertEquals("数码 耳机", shown(main));
        assertFalse(visible(main, R.id.error_view));
    }

    @Test
    public void retryNeedsNetworkAndIgnoresAFastSecondTap() throws Exception {
        Activity main = openMain();
        await(() -> visible(main, R.id.error_view));
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        main.findViewById(R.id.retry).performClick();
        assertEquals("网络不可用，请检查网络", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        assertTrue(visible(main, R.id.error_view));
        shadowOf(network).setActiveNetworkInfo(connected);
        serveLists("数码", "耳机");
        // Moves the simulated clock 1 s past the first tap, so the next tap is not taken as a fast
        // repeat.
        idleFor(1000);
        main.findViewById(R.id.retry).performClick();
        assertTrue(visible(main, R.id.block_loading));
        assertFalse(visible(main, R.id.error_view));
        await(() -> text(main, R.id.blocks).equals("数码") && !visible(main, R.id.block_loading));
        // await only ran tasks already due, so the clock has not moved since the last tap and this
        // one is ignored as too fast.
        main.findViewById(R.id.retry).performClick();
        assertFalse(visible(main, R.id.block_loading));
    }
}
