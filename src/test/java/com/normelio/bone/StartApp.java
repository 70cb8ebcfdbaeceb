/*
 * Prints what one full start shows rather than asserting values, though its waits still fail after
 * about 10 s if the lists stay empty or no launch=0 report arrives.
 */
package com.normelio.bone;

import android.app.Activity;
import android.app.AlertDialog;

import com.ymt.youmitao.yt.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

/**
 * Starts the app as its users would: the stub server on stubs/data, the launcher, consent, then
 * MainActivity and what it shows.
 */
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        // stubs/data is relative to the run's working directory; if it is absent there, listFiles
        // gives null and the loop throws.
        for (File file : new File("stubs/data").listFiles()) {
            Files.copy(file.toPath(), data.getRoot().toPath().resolve(file.getName()));
        }
        launch();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        System.out.println("privacy dialog: agreed");
        Activity main = next().get();
        await(() -> !text(main, R.id.blocks).isEmpty() && !text(main, R.id.words).isEmpty());
        System.out.println("blocks:\n" + text(main, R.id.blocks) + "\nhot words:\n" + text(main, R.id.words));
        await(() -> server.reports.contains("launch=0"));
        System.out.println("server reports: " + server.reports);
    }
}
