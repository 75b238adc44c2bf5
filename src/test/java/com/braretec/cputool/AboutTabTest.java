/*
 * Robolectric tests of the About tab. Each test fakes the build's maker, model and release, opens
 * the app through Phone, and reads the tab's text views. They fire its links, image button and
 * options menu to check the device title, the Android line, where each link leads and which
 * screens the menu starts. The cached maker and model names and the max-frequency files are reset
 * before each open, so each reading is made anew.
 */
package com.braretec.cputool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class AboutTabTest {
    @Before
    public void noCpuSpeed() throws Exception {
        // Deleting both max-frequency files leaves no speed to read, so the device title carries
        // only maker and model until a test writes a speed.
        Phone.maxFreq(null, null);
    }

    private static AboutActivity open(String maker, String model) {
        ShadowBuild.setManufacturer(maker);
        ShadowBuild.setModel(model);
        MyApplication.manufacturerName = ""; // the names are read once per process
        MyApplication.modelName = "";
        // The tab is reached as a user reaches it, through the launcher activity's tab host, so
        // the returned activity is that host's child.
        return (AboutActivity) Phone.openTab("about");
    }

    private static String text(AboutActivity about, int id) {
        return ((TextView) about.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsDeviceAndroidLinksAndVersion() {
        ShadowBuild.setVersionRelease("4.4.2");
        AboutActivity about = open("LGE", "LG-D805");
        // Maker and model codes are turned into a readable product name followed by the model
        // code.
        assertEquals("LG G2 D805", text(about, R.id.textQuickInfo));
        // The Android line joins the release and its release name with a middle dot.
        assertEquals("Android 4.4.2 \u00b7 KitKat", text(about, R.id.textAndroidInfo));
        assertEquals("Copyright Sample Apps \u00b7 v1.0", text(about, R.id.textCopyright));

        TextView home = about.findViewById(R.id.linkToHP);
        ((Spanned) home.getText()).getSpans(0, home.length(), URLSpan.class)[0].onClick(home);
        assertEquals("http://devsite.example/", Phone.opened(about));
        about.findViewById(R.id.imageButton).performClick();
        // The text link and the image button must both lead to the same page.
        assertEquals("http://devsite.example/", Phone.opened(about));

        TextView description = about.findViewById(R.id.textLong);
        Spanned text = (Spanned) description.getText();
        List<String> links = new ArrayList<>();
        for (LinkSpan span : text.getSpans(0, text.length(), LinkSpan.class)) {
            links.add(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)) + "=" + span.url);
        }
        assertEquals("[Facebook=http://social.example/sampleapps, Google+=https://plus.example/sampleapps,"
                + " Twitter=http://microblog.example/sampleapps, rate us=market://details?id=com.braretec.cputool,"
                + " more apps=market://search?q=pub:publisher.example]", links.toString());
        // Neither # nor | may remain in the shown text once the link spans are laid over it.
        assertFalse(text.toString().contains("#"));
        assertFalse(text.toString().contains("|"));

        // Index 2 is the third span in text order, the third entry of the list checked above.
        LinkSpan twitter = text.getSpans(0, text.length(), LinkSpan.class)[2];
        twitter.onClick(description);
        assertEquals("http://microblog.example/sampleapps", Phone.opened(about));
        String web = "https://play.google.com/store/apps/details?id=com.braretec.cputool";
        // With activity checking on, the market link has no handler. Registering one only for the
        // web store address makes the span's fallback the intent that starts, so opened() returns
        // that address.
        shadowOf(Phone.app()).checkActivities(true); // nothing opens market:// here
        shadowOf(Phone.app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        text.getSpans(0, text.length(), LinkSpan.class)[3].onClick(description);
        assertEquals(web, Phone.opened(about));

        RoboMenu menu = new RoboMenu(about);
        about.onCreateOptionsMenu(menu);
        // On this tab refresh is both hidden and disabled, while settings and feedback still start
        // their screens.
        assertFalse(menu.findItem(R.id.refresh).isVisible());
        assertFalse(menu.findItem(R.id.refresh).isEnabled());
        assertEquals(MySettings.class.getName(), Phone.menuOpens(about, R.id.settings));
        assertEquals(SendFeedback.class.getName(), Phone.menuOpens(about, R.id.sendfeedback));
    }

    @Test
    public void deviceTitleCleansMakerAndModelNames() throws Exception {
        // A release with no mapped name leaves the Android line as just the number.
        ShadowBuild.setVersionRelease("15");
        AboutActivity about = open("samsung", "SM-T320");
        assertEquals("Samsung Galaxy Tab Pro 8.4 SM-T320", text(about, R.id.textQuickInfo));
        assertEquals("Android 15", text(about, R.id.textAndroidInfo));
        // An unknown maker is replaced by a name matched from the model code. A model starting
        // with the maker's name loses that prefix and the maker is capitalised. A hyphenated maker
        // keeps only its first part. A speed from scaling_max_freq follows after a dot, 1512000
        // kHz giving 1.51 GHz.
        assertEquals("Rockchip rk29sdk", text(open("Unknown", "rk29sdk"), R.id.textQuickInfo));
        assertEquals("Acme Rocket_1", text(open("acme", "ACME_Rocket_1"), R.id.textQuickInfo));
        assertEquals("HTC One", text(open("HTC-Desire", "One"), R.id.textQuickInfo));
        Phone.maxFreq("1512000", null);
        assertEquals("Sony Ericsson X10 \u00b7 1.51 GHz", text(open("Sonyericsson", "X10"), R.id.textQuickInfo));
    }
}
