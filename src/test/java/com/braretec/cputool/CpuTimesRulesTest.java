/*
 * Tests the CPU-times list rules. Each test writes a time_in_state file, calls loadCpuTimes and
 * reduces displayedRows to short strings for comparison. They cover the share threshold that moves
 * small rows into a single "other" row, hidden rows, the "current" marking from growth between two
 * loads, and formatTime's ranges.
 */
package com.braretec.cputool;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CpuTimesRulesTest {
    private static List<String> shown(MyApplication app) {
        List<String> rows = new ArrayList<>();
        for (Object o : app.displayedRows) {
            CpuStateEntry e = (CpuStateEntry) o;
            // Other rows show their summed time; all other rows show their type, the frequency
            // when above zero, and a current flag.
            rows.add(e.type == RowType.CPUTimeOther ? "other " + e.time
                    : e.type + (e.frequency > 0 ? " " + e.frequency : "") + (e.current ? " current" : ""));
        }
        return rows;
    }

    private static void threshold(String value, boolean autoHide) {
        PreferenceManager.getDefaultSharedPreferences(Phone.app()).edit()
                .putString("listThreshold", value).putBoolean("checkBoxAutoHide", autoHide).commit();
    }

    @Test
    public void rowsUnderTheRoundedThresholdOrHiddenGoToOther() throws Exception {
        // shares 98.1 %, 0.96 % (rounds up to the 1.0 threshold) and 0.94 %; deep sleep 0
        Phone.write("stats/time_in_state", "3000 9810\n2000 96\n1000 94\n");
        MyApplication app = Phone.app();
        app.loadCpuTimes();
        // The times sum to 10000; only the 0.94% row falls under 1.0, and its count is multiplied
        // by 10, 94 giving 940.
        assertEquals("[Header, CPUTime 3000, CPUTime 2000, other 940, OPTIONS]", shown(app).toString());

        threshold("not a number", true); // stays 1.0
        app.loadCpuTimes();
        assertEquals("[Header, CPUTime 3000, CPUTime 2000, other 940, OPTIONS]", shown(app).toString());

        threshold("250", true); // clamped to 100: only a row of the whole time would stay
        app.loadCpuTimes();
        // With every row below 100%, all 10000 counts end up in other as 100000.
        assertEquals("[Header, other 100000, OPTIONS]", shown(app).toString());

        threshold("1.0", false);
        // Hiding 3000 sends its 98.1% into other as 98100. With auto-hide off, the 0.94% row stays
        // listed, and a CPUTime row with no frequency then appears before OPTIONS.
        app.hideId(3000);
        app.loadCpuTimes();
        assertEquals("[Header, CPUTime 2000, CPUTime 1000, other 98100, CPUTime, OPTIONS]", shown(app).toString());
    }

    @Test
    public void rowsGrowingByAThirdOfTheLargestGrowthAreMarkedCurrent() throws Exception {
        threshold("1.0", false);
        MyApplication app = Phone.app();
        Phone.write("stats/time_in_state", "3000 1000\n2000 1000\n1000 1000\n");
        app.loadCpuTimes();
        // Growths between the two loads are 90, 40 and 20. A third of the largest is 30, so 3000
        // and 2000 become current and 1000 does not.
        Phone.write("stats/time_in_state", "3000 1090\n2000 1040\n1000 1020\n");
        app.loadCpuTimes();
        assertEquals("[Header, CPUTime 3000 current, CPUTime 2000 current, CPUTime 1000, CPUTime, OPTIONS]",
                shown(app).toString());

        app.autoRedraw = false; // the list is not marked, the raw times still are
        Phone.write("stats/time_in_state", "3000 1190\n2000 1140\n1000 1120\n");
        app.loadCpuTimes();
        assertEquals("[Header, CPUTime 3000, CPUTime 2000, CPUTime 1000, CPUTime, OPTIONS]", shown(app).toString());
        assertEquals(true, ((CpuStateEntry) app.rawCpuTimes.get(1)).current);
    }

    @Test
    public void formatTimeBranches() {
        // Zero gives "-" and under a second gives ms; after that come m:ss, then h:mm:ss, and from
        // a day a day count with zero-padded hh:mm:ss. For example, 90061000 ms is 1 day, 1 h, 1
        // min and 1 s.
        assertEquals("-", CpuListAdapter.formatTime(0));
        assertEquals("999ms", CpuListAdapter.formatTime(999));
        assertEquals("1:01", CpuListAdapter.formatTime(61_000));
        assertEquals("1:02:03", CpuListAdapter.formatTime(3_723_000));
        assertEquals("1day 01:01:01", CpuListAdapter.formatTime(90_061_000));
        assertEquals("2days 00:00:00", CpuListAdapter.formatTime(172_800_000));
    }
}
