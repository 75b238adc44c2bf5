/*
 * Robolectric tests for the settings screen as reached from the Times tab's menu. Setup writes a
 * stats file, opens the Times tab and lets its first redraw run. settings() clicks the menu item,
 * keeps the started-for-result intent in request and builds MySettings from it. backToTimes()
 * answers that same stored request with a cancelled result, so it must follow a settings() call.
 * click() finds a preference by key in the screen's root adapter and clicks its position.
 */
package com.braretec.cputool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.preference.ListPreference;
import android.preference.Preference;
import android.widget.ListAdapter;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private TimesActivity times;
    /**
     * Set by each settings() call and reused by backToTimes() so the result matches the request
     * that opened the screen.
     */
    private Intent request;

    @Before
    public void openFromTheTimesTab() throws Exception {
        Phone.write("stats/time_in_state", TimesActivityTest.TIMES);
        times = (TimesActivity) Phone.openTab("times");
        Phone.waitMillis(100);
    }

    private MySettings settings() {
        shadowOf(times).clickMenuItem(R.id.settings);
        request = shadowOf(times).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(MySettings.class, request).setup().get();
    }

    private void backToTimes() {
        shadowOf(times).receiveResult(request, Activity.RESULT_CANCELED, null);
    }

    /**
     * Walks the root adapter rather than calling findPreference, because a click needs the
     * preference's position in the list. An unknown key fails with an AssertionError naming it.
     */
    private static void click(MySettings settings, String key) {
        ListAdapter root = settings.getPreferenceScreen().getRootAdapter();
        for (int i = 0; i < root.getCount(); i++) {
            if (key.equals(((Preference) root.getItem(i)).getKey())) {
                settings.getPreferenceScreen().onItemClick(settings.getListView(), null, i, 0);
                return;
            }
        }
        throw new AssertionError(key);
    }

    private int rows() {
        return times.getListView().getAdapter().getCount();
    }

    @Test
    public void settingsChangesResetTimesOnReturn() throws Exception {
        // Manually hiding row 1 leaves four rows before settings are visited.
        TimesActivityTest.menu(times, 1, "Hide");
        assertEquals(4, rows());

        MySettings settings = settings();
        ListPreference threshold = (ListPreference) settings.findPreference("listThreshold");
        assertTrue(threshold.isEnabled());
        assertEquals("Group below 1.0 percent", threshold.getSummary().toString());
        // Turning auto-hide off also disables the threshold list, which is checked just below.
        click(settings, "checkBoxAutoHide");
        assertFalse(threshold.isEnabled());
        click(settings, "checkBoxAutoRedraw");
        settings.finish();
        backToTimes();
        assertEquals(7, rows()); // nothing hidden, nothing grouped

        // The 1200 MHz time grows to 6100 ticks (61 s), yet after 999 ms the row still reads 1:00,
        // because auto-redraw was toggled off on the first visit.
        Phone.write("stats/time_in_state", "1200000 6100\n800000 2000\n400000 30\n200000 0\n");
        Phone.waitMillis(999);
        assertEquals("1:00", CpuListAdapter.formatTime(((CpuStateEntry) Phone.app().displayedRows.get(1)).time));

        settings = settings();
        assertFalse(settings.findPreference("listThreshold").isEnabled());
        // Toggling both boxes back on restores auto-hide and redraw. After return and a wait the
        // list has 5 rows, not the 4 seen before the first visit. The 1200 MHz row now reads 1:01,
        // the 61 s from the new ticks.
        click(settings, "checkBoxAutoHide");
        click(settings, "checkBoxAutoRedraw");
        backToTimes();
        Phone.waitMillis(999);
        assertEquals(5, rows());
        assertEquals("1:01", CpuListAdapter.formatTime(((CpuStateEntry) Phone.app().displayedRows.get(1)).time));
    }

    @Test
    public void refreshOptionClosesSettingsAndRefreshesTimes() {
        MySettings settings = settings();
        click(settings, "customRefresh");
        assertTrue(settings.isFinishing());
        backToTimes();
        assertEquals("Refresh", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thresholdSummaryWording() {
        ListPreference threshold = (ListPreference) settings().findPreference("listThreshold");
        // Values up to 1.0 take the singular "percent"; 2 and above take "percents", e.g. 5 gives
        // "Group below 5 percents".
        String[][] cases = {{"0.5", "percent"}, {"1.0", "percent"}, {"2", "percents"}, {"5", "percents"}, {"10", "percents"}};
        for (String[] c : cases) {
            threshold.setValue(c[0]);
            assertEquals("Group below " + c[0] + " " + c[1], threshold.getSummary().toString());
        }
        // Changing the value must also raise the app's settingsChanged flag.
        assertTrue(Phone.app().settingsChanged);
    }

    @Test
    public void actionsOpenFeedbackStoreAndDonateInfo() {
        MySettings settings = settings();
        click(settings, "sendFeedback");
        assertEquals(SendFeedback.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        click(settings, "rateThisApp");
        // Each action is checked by comparing Phone.opened(settings) with the expected address.
        assertEquals("market://details?id=com.braretec.cputool", Phone.opened(settings));
        click(settings, "doDonateMore");
        assertEquals("http://devsite.example/cpu-tool/donate/", Phone.opened(settings));
    }

    @Test
    public void donateAsksCurrencyThenAmountAndOpensThatPayPalPage() {
        MySettings settings = settings();
        String[] currencies = {"USD", "EUR"};
        String[] amounts = {"0_99", "9_99", "CUSTOM"};
        // Two currencies times three amounts give six rounds, and each round reopens the donate
        // dialog. The currency at index c must be listed at that index. In the amount dialog,
        // index 2 reads "Custom amount"; other amounts replace the underscore with a dot and add
        // the currency, e.g. "0_99" with EUR shows "0.99 EUR". The opened page ends with currency
        // and raw amount, e.g. "_EUR_0_99".
        for (int c = 0; c < 2; c++) {
            for (int a = 0; a < 3; a++) {
                click(settings, "doDonate");
                AlertDialog currency = ShadowAlertDialog.getLatestAlertDialog();
                assertEquals(currencies[c], currency.getListView().getAdapter().getItem(c).toString());
                shadowOf(currency).clickOnItem(c);
                AlertDialog amount = ShadowAlertDialog.getLatestAlertDialog();
                assertEquals(a == 2 ? "Custom amount" : amounts[a].replace('_', '.') + " " + currencies[c],
                        amount.getListView().getAdapter().getItem(a).toString());
                shadowOf(amount).clickOnItem(a);
                assertEquals("https://www.paypal.com/cgi-bin/webscr?cmd=_s-xclick&hosted_button_id=PAYPAL_BUTTON_ID_"
                        + currencies[c] + "_" + amounts[a], Phone.opened(settings));
            }
        }
    }
}
