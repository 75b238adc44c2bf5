/*
 * Tests SendFeedback, the screen that shows a web feedback form. Setup fixes a speed, maker, model
 * and two preferences, opens the times tab and picks its feedback menu item. It then builds the
 * started screen from that very intent, keeping the controller, the activity and its progress
 * dialog. Tests drive the WebView's client by hand to check the form address, the spinner, error
 * and link handling, rotation, and the usage log.
 */
package com.braretec.cputool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private ActivityController<SendFeedback> controller;
    private SendFeedback feedback;
    private ProgressDialog spinner;

    @Before
    public void openFromTheMenu() throws Exception {
        Phone.maxFreq("1512000", null);
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("SM-T320");
        MyApplication.manufacturerName = ""; // the names are read once per process
        MyApplication.modelName = "";
        PreferenceManager.getDefaultSharedPreferences(Phone.app()).edit()
                .putString("listManufacturer", "Intel").putString("listClass", "phone").commit();
        TimesActivity times = (TimesActivity) Phone.openTab("times");
        shadowOf(times).clickMenuItem(R.id.sendfeedback);
        Intent intent = shadowOf(times).getNextStartedActivity();
        // Building from the intent the menu started keeps whatever extras it carries; setup runs
        // the screen through to resumed.
        controller = Robolectric.buildActivity(SendFeedback.class, intent).setup();
        feedback = controller.get();
        // The latest dialog right after setup is the loading spinner shown while the form loads.
        spinner = (ProgressDialog) ShadowDialog.getLatestDialog();
    }

    private WebViewClient client() {
        return shadowOf(feedback.webView).getWebViewClient();
    }

    private String loaded() {
        return shadowOf(feedback.webView).getLastLoadedUrl();
    }

    @Test
    public void formLoadsWithDeviceDetailsAndSpinnerGoesWhenLoaded() {
        assertTrue(spinner.isShowing());
        assertEquals("Loading...", shadowOf(spinner).getMessage().toString());
        // The query carries the cleaned maker, the model code, the speed text, the app version,
        // the Android release and both preferences, with the space in "1.51 GHz" left unescaped.
        assertEquals("http://cputool.example/in-app/feedback/?app=cputool&phman=Samsung&phmod=SM-T320"
                + "&ghz=1.51 GHz&appver=1.0&modver=" + android.os.Build.VERSION.RELEASE
                + "&sdman=Intel&class=phone", loaded());
        // No page really loads here, so the test calls onPageFinished itself; that call is what
        // hides the spinner.
        client().onPageFinished(feedback.webView, loaded());
        assertFalse(spinner.isShowing());
    }

    @Test
    public void errorsShowTheBundledPageAndLinksStayOrClose() throws Exception {
        client().onReceivedError(feedback.webView, WebViewClient.ERROR_HOST_LOOKUP, "no host", loaded());
        // A load error swaps in the bundled error page, which must exist and be non-empty.
        assertEquals("file:///android_asset/myerror.html", loaded());
        assertTrue(feedback.getAssets().open("myerror.html").read() > 0);

        // A link under the feedback path is loaded in the same WebView and reported as handled,
        // while a link to the site root finishes the screen.
        assertTrue(client().shouldOverrideUrlLoading(feedback.webView, "http://cputool.example/in-app/feedback/thanks"));
        assertEquals("http://cputool.example/in-app/feedback/thanks", loaded());
        assertFalse(feedback.isFinishing());
        client().shouldOverrideUrlLoading(feedback.webView, "http://cputool.example/");
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void cancellingTheSpinnerCloses() {
        // Cancelling the spinner ends the screen rather than leaving it without a form.
        spinner.cancel();
        Phone.waitMillis(0); // the cancel listener runs from the main looper
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void rotationKeepsTheSameWebView() {
        WebView web = feedback.webView;
        Configuration landscape = new Configuration(feedback.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // A landscape change keeps the same activity instance and WebView, and the WebView sits
        // again inside the placeholder.
        controller.configurationChange(landscape);
        assertSame(feedback, controller.get());
        assertSame(web, feedback.webView);
        assertSame(feedback.findViewById(R.id.webViewPlaceholder), web.getParent());
    }

    private static List<String> tracked() {
        List<String> lines = new ArrayList<>();
        // Collects the messages logged under the "Tracker" tag, one per page view or event.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tracker")) lines.add(item.msg);
        return lines;
    }

    @Test
    public void usageStatisticsReachTheTrackerOnlyWhileEnabled() {
        List<String> lines = tracked();
        // The setup's path logs a page for each screen visited plus a startup event naming maker
        // and model.
        assertTrue(lines.toString(), lines.contains("page /times/"));
        assertTrue(lines.contains("page /feedback/"));
        assertTrue(lines.contains("event Startup/Samsung/SM-T320"));

        PreferenceManager.getDefaultSharedPreferences(Phone.app()).edit().putBoolean("checkBoxAutoSubmitStats", false).commit();
        // Calling onCreate again stands for a new start that reads the now-disabled setting; after
        // the log is cleared, opening a tab must log nothing.
        Phone.app().onCreate(); // the next start
        ShadowLog.clear();
        Phone.openTab("about");
        assertEquals("[]", tracked().toString());
    }
}
