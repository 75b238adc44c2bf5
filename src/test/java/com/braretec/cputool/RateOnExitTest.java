/*
 * Tests the rate prompt shown on back. MoreInfoLoader fetches more.txt from a local HTTP server
 * and sets rateDialogEnabled from its lines. Back on a tab then either finishes or shows the
 * prompt, whose buttons open the store or close the tab. Each test starts its own server, and the
 * @After method stops it.
 */
package com.braretec.cputool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The maker's server is played by a server on 127.0.0.1:80, which stubs/hosts names devsite.example. */
@RunWith(RobolectricTestRunner.class)
public class RateOnExitTest {
    private HttpServer server;

    /** Serves the given text as more.txt, or stubs/www's file when it is null. */
    private void serve(String moreTxt) throws Exception {
        byte[] body = moreTxt != null ? moreTxt.getBytes(StandardCharsets.UTF_8)
                : Files.readAllBytes(Paths.get("stubs/www/cpu-tool/get/more.txt"));
        // Each call binds a fresh server on the same port, so a test serving twice must stop the
        // first one in between.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/cpu-tool/get/more.txt", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    private static MyApplication load() {
        MyApplication app = Phone.app();
        // Calling run() on the test thread finishes the fetch before the assertions, with no
        // background thread to wait for.
        new MoreInfoLoader(app).run();
        return app;
    }

    private static boolean back(Activity tab) {
        // Returns whether the tab is finishing; false means the prompt took over instead.
        tab.onBackPressed();
        return tab.isFinishing();
    }

    @Test
    public void serverEnablesTheRateDialogOnBack() throws Exception {
        serve(null);
        MyApplication app = load();
        assertTrue(app.rateDialogEnabled);
        Activity times = Phone.openTab("times");
        assertFalse(back(times));
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Enjoying CPU Tool?", shadowOf(rate).getTitle().toString());
        assertEquals("Please take a moment to rate it. Thanks for your support!", shadowOf(rate).getMessage().toString());
        assertEquals("No, thanks", rate.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.waitMillis(0); // the button's listener runs from the main looper
        assertEquals("market://details?id=com.braretec.cputool", Phone.opened(times));
        // Rating marks the prompt dismissed, so the next back finishes at once.
        assertTrue(app.rateDialogDismissed);
        assertTrue(back(times)); // asked once

        // Clearing the flag lets the prompt return. Status 3 is the discharging status, and on the
        // CPU tab "No, thanks" finishes the tab.
        app.rateDialogDismissed = false;
        Phone.battery(45, 50, 3, 0, "Li-ion");
        Activity info = Phone.openTab("cpu");
        assertFalse(back(info));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Phone.waitMillis(0);
        assertTrue(info.isFinishing());
    }

    @Test
    public void zeroThresholdFinishesAtOnce() throws Exception {
        // A second line of 0 still enables the dialog, yet back finishes without asking.
        serve("x\n0\nT\nM\nYes\nNo\nhttp://devsite.example/\n");
        assertTrue(load().rateDialogEnabled);
        assertTrue(back(Phone.openTab("times")));
    }

    @Test
    public void otherAnswersLeaveTheDialogOff() throws Exception {
        assertFalse(load().rateDialogEnabled); // no server
        // A negative number or a non-number in the second line leaves the dialog off, as does
        // having no server at all.
        String[] answers = {"x\n-1\nT\nM\nYes\nNo\n", "x\nmany\nT\nM\nYes\nNo\nhttp://devsite.example/\n"};
        for (String answer : answers) {
            serve(answer);
            assertFalse(load().rateDialogEnabled);
            // Stopping between answers frees the port for the next serve call.
            stop();
        }
        // Cleared so that the @After method does not stop the already stopped server again.
        server = null;
        assertTrue(back(Phone.openTab("times")));
        // With the dialog off, back finishes and no alert is ever shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
