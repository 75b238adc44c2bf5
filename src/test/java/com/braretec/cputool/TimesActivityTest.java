/*
 * Robolectric tests for the Times tab's list of time spent per CPU frequency. Setup writes a stats
 * file and simulates 20 s of deep sleep. open() starts the tab and waits past the first redraw.
 * Helpers build row views from the adapter, tap rows, and pick context-menu items by title; menu()
 * is shared with SettingsTest. Other tests cover the header toggle, row menus, the options menu
 * and the rate prompt, which is driven by counters in the "apprater" preferences.
 */
package com.braretec.cputool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TimesActivityTest {
    // ticks of 10 ms: 1200 MHz 60 s, 800 MHz 20 s, 400 MHz 0.3 s, 200 MHz never
    static final String TIMES = "1200000 6000\n800000 2000\n400000 30\n200000 0\n";

    @Before
    public void phone() throws Exception {
        Phone.write("stats/time_in_state", TIMES);
        // The 20 s of deep sleep become the "Deep Sleep" row reading 0:20.
        ShadowSystemClock.simulateDeepSleep(Duration.ofSeconds(20));
    }

    private TimesActivity open() {
        TimesActivity times = (TimesActivity) Phone.openTab("times");
        Phone.waitMillis(100); // the first redraw
        return times;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Builds a fresh view from the adapter instead of reading a child of the ListView, so any
     * position can be read whether or not it is on screen.
     */
    private static View row(TimesActivity times, int position) {
        ListView list = times.getListView();
        return list.getAdapter().getView(position, null, list);
    }

    private static String mhz(TimesActivity times, int position) {
        return text(row(times, position), R.id.mhzLine);
    }

    private static void tap(TimesActivity times, int position) {
        ListView list = times.getListView();
        list.performItemClick(row(times, position), position, position);
    }

    /** Long-presses a row and picks the context menu item with the given title. */
    static void menu(TimesActivity times, int position, String title) {
        ListView list = times.getListView();
        // getChildAt counts only visible children, so the adapter position is shifted by the first
        // visible position.
        list.showContextMenuForChild(list.getChildAt(position - list.getFirstVisiblePosition()));
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        android.widget.ListAdapter items = menu.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getItem(i).toString().equals(title)) {
                shadowOf(menu).clickOnItem(i);
                return;
            }
        }
        throw new AssertionError(title + " not in the menu of row " + position);
    }

    @Test
    public void listsTimePerFrequencyAndRedrawsEachSecond() throws Exception {
        TimesActivity times = open();
        // Six rows: header, 1200, 800, Other, Deep Sleep and Settings. The 200 MHz state with 0
        // ticks is left out; "Show all" later brings it back as a seventh row.
        assertEquals(6, times.getListView().getAdapter().getCount());
        assertEquals("Frequency", mhz(times, 0));
        View top = row(times, 1);
        assertEquals("1200", text(top, R.id.mhzLine));
        assertEquals("1:00", text(top, R.id.timeLine));
        // Share of all time: 60 / (60 + 20 + 0.3 + 20) = 60 / 100.3 ≈ 0.5982. That shows as 59.8%,
        // and the progress bar holds the fraction scaled by 10000, i.e. 5982.
        assertEquals("59.8%", text(top, R.id.percentLine));
        assertEquals(5982, ((android.widget.ProgressBar) top.findViewById(R.id.progressBar)).getProgress());
        assertEquals("800", mhz(times, 2));
        assertEquals("Other", mhz(times, 3));
        // The 400 MHz state's 0.3 s falls under the threshold and is shown as the "Other" row in
        // milliseconds.
        assertEquals("300ms", text(row(times, 3), R.id.timeLine));
        assertEquals("Deep Sleep", mhz(times, 4));
        assertEquals("0:20", text(row(times, 4), R.id.timeLine));
        assertEquals("Settings", text(row(times, 5), R.id.secondLine));

        // 1200 MHz gains 100 ticks (1 s, now 1:01) and 800 MHz only 10. After the redraw the
        // faster-growing row is marked current and the other is not.
        Phone.write("stats/time_in_state", "1200000 6100\n800000 2010\n400000 30\n200000 0\n");
        Phone.waitMillis(999);
        assertEquals("1:01", text(row(times, 1), R.id.timeLine));
        CpuStateEntry busy = (CpuStateEntry) Phone.app().displayedRows.get(1);
        CpuStateEntry idle = (CpuStateEntry) Phone.app().displayedRows.get(2);
        assertTrue(busy.current);
        assertFalse(idle.current);
    }

    @Test
    public void withoutTheStatsFileShowsNotSupportedAndExplains() {
        Phone.noTimeInState();
        TimesActivity times = open();
        // Without the stats file the list holds one explanatory row, and tapping it opens a "Not
        // supported" dialog.
        assertEquals(1, times.getListView().getAdapter().getCount());
        assertEquals("Not supported :(", text(row(times, 0), R.id.firstLine));
        tap(times, 0);
        assertEquals("Not supported", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void headerTapTogglesLabelsAndKeepsTheChoice() {
        TimesActivity times = open();
        // Tapping the header switches it to unit labels ("MHz", "hh:mm:ss"), and percentages then
        // drop their "%" sign.
        tap(times, 0);
        assertEquals("MHz", mhz(times, 0));
        assertEquals("hh:mm:ss", text(row(times, 0), R.id.timeLine));
        assertEquals("59.8", text(row(times, 1), R.id.percentLine));
        // Re-running the application's onCreate starts with the header collapsed. The next tap
        // expands it and stores true under "boolHeaderState".
        Phone.app().onCreate(); // the next start of the app
        assertFalse(Phone.app().headerExpanded);
        tap(times, 0);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(times).getBoolean("boolHeaderState", false));
    }

    @Test
    public void rowMenusHideShowDetailAndOpenSettings() {
        TimesActivity times = open();
        // Hiding the 800 MHz row moves "Other" up to position 2 and leaves five rows.
        menu(times, 2, "Hide");
        assertEquals("Other", mhz(times, 2));
        assertEquals(5, times.getListView().getAdapter().getCount());

        menu(times, 1, "Details");
        // The third line of the details message gives 6000 ticks × 10 ms = 60,000 ms.
        assertEquals("60,000 ms", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().split("\n")[2]);

        menu(times, 2, "Show all");
        assertEquals(7, times.getListView().getAdapter().getCount());
        assertEquals("200", mhz(times, 4));
        menu(times, 4, "Hide all inactive");
        assertEquals(6, times.getListView().getAdapter().getCount());
        assertEquals("Deep Sleep", mhz(times, 4));

        menu(times, 5, "Open");
        Intent settings = shadowOf(times).getNextStartedActivityForResult().intent;
        assertEquals(MySettings.class.getName(), settings.getComponent().getClassName());
    }

    @Test
    public void menuRefreshShowsHiddenRowsAndOtherItemsOpenTheirScreens() {
        TimesActivity times = open();
        menu(times, 1, "Hide");
        shadowOf(times).clickMenuItem(R.id.refresh);
        assertEquals("1200", mhz(times, 1));
        assertEquals("Refresh", ShadowToast.getTextOfLatestToast());

        assertEquals(MySettings.class.getName(), Phone.menuOpens(times, R.id.settings));
        assertEquals(SendFeedback.class.getName(), Phone.menuOpens(times, R.id.sendfeedback));
    }

    /**
     * Sets the launch count to 4 and the first-launch time to 1 ms after the epoch, so the days
     * limit is long met. Opening the tab then shows the prompt. With a count of 3, as in the first
     * test, no dialog appears.
     */
    private Dialog promptOnFifthLaunch() {
        SharedPreferences rater = Phone.app().getSharedPreferences("apprater", 0);
        rater.edit().putLong("launch_count", 4).putLong("date_firstlaunch", 1).commit();
        open();
        return ShadowDialog.getLatestDialog();
    }

    private static void press(Dialog dialog, String label) {
        // The dialog's buttons are the children of the first view inside its content frame. A
        // missing label fails with an AssertionError naming it.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View b = buttons.getChildAt(i);
            if (b instanceof Button && ((Button) b).getText().toString().equals(label)) {
                b.performClick();
                return;
            }
        }
        throw new AssertionError(label);
    }

    @Test
    public void ratePromptOnFifthLaunchAfterFiveDays() {
        SharedPreferences rater = Phone.app().getSharedPreferences("apprater", 0);
        rater.edit().putLong("launch_count", 3).putLong("date_firstlaunch", 1).commit();
        open();
        assertEquals(null, ShadowDialog.getLatestDialog());

        Dialog prompt = promptOnFifthLaunch();
        assertTrue(prompt.isShowing());
        press(prompt, "Rate now!");
        assertFalse(prompt.isShowing());
        assertTrue(rater.getBoolean("dontshowagain", false));
        Intent store = shadowOf(Phone.app()).getNextStartedActivity();
        assertEquals("market://details?id=com.braretec.cputool", store.getDataString());
    }

    @Test
    public void ratePromptLaterRestartsTheCountAndNoThanksStopsIt() {
        SharedPreferences rater = Phone.app().getSharedPreferences("apprater", 0);
        // "Remind me later" sets launch_count back to 0 without setting "dontshowagain". That is
        // why the helper can seed the count again and bring the prompt back for the "No, thanks"
        // check.
        press(promptOnFifthLaunch(), "Remind me later");
        assertEquals(0, rater.getLong("launch_count", -1));
        assertFalse(rater.getBoolean("dontshowagain", false));

        press(promptOnFifthLaunch(), "No, thanks");
        assertTrue(rater.getBoolean("dontshowagain", false));
    }
}
