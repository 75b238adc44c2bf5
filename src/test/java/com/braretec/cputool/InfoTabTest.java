/*
 * Tests the CPU tab, a table of rows for the CPU, its frequencies, the battery and memory. Before
 * each test a fake phone is set up with a times file, a governor, 20 s of deep sleep, a
 * discharging battery at 90% and a 1512000 kHz speed limit. Helpers flatten the table into
 * "label=value" and "img=name" strings, find rows by label and tap them. The tests check values
 * and unit switching on tap, the benchmark row, battery pictures and frequency summaries,
 * advancing the main looper where the tab updates on a timer.
 */
package com.braretec.cputool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class InfoTabTest {
    static final String BENCH = "com.braretec.sdbench";
    static final int CHARGING = BatteryManager.BATTERY_STATUS_CHARGING;
    static final int DISCHARGING = BatteryManager.BATTERY_STATUS_DISCHARGING;
    /**
     * Either a word for 1, 2, 4, 6 or 8 cores or a number followed by "cores", since the core
     * count is not fixed by the setup.
     */
    static final String CORES = "((Single|Dual|Quad|Hexa|Octa)-core|\\d+ cores)";

    @Before
    public void phone() throws Exception {
        Phone.write("stats/time_in_state", TimesActivityTest.TIMES);
        Phone.write("scaling_governor", "ondemand\n");
        // Clearing the cached governor makes the tab read the file just written rather than a
        // value kept from an earlier test in the same process.
        CPUActivity.governor = null; // read once per process
        // This deep sleep later shows as "0:20".
        ShadowSystemClock.simulateDeepSleep(Duration.ofSeconds(20));
        // Level 45 out of scale 50 is 90%, which gives "Battery=90%" and the b90 picture.
        Phone.battery(45, 50, DISCHARGING, 0, "Li-ion");
        Phone.maxFreq("1512000", null);
    }

    /** The table as "label=value" lines, pictures as "img=name". */
    static List<String> rows(CPUActivity info) {
        List<String> rows = new ArrayList<>();
        LinearLayout table = info.findViewById(R.id.table);
        for (int i = 0; i < table.getChildCount(); i++) {
            View row = table.getChildAt(i);
            ImageView img = row.findViewById(R.id.left_img);
            TextView left = row.findViewById(R.id.left_text);
            if (img != null) {
                // Pictures are named by the resource entry their drawable came from, so b90 and
                // c10 can be told apart.
                rows.add("img=" + info.getResources().getResourceEntryName(shadowOf(img.getDrawable()).getCreatedFromResId()));
            } else if (left != null) {
                rows.add(left.getText() + "=" + ((TextView) row.findViewById(R.id.right_text)).getText());
            }
        }
        return rows;
    }

    /** The last row with that label, or null: the memory's Speed row comes after the CPU's. */
    static View row(CPUActivity info, String label) {
        LinearLayout table = info.findViewById(R.id.table);
        View found = null;
        for (int i = 0; i < table.getChildCount(); i++) {
            TextView left = table.getChildAt(i).findViewById(R.id.left_text);
            // A later match replaces an earlier one, so the last row with the label wins.
            if (left != null && left.getText().toString().equals(label)) found = table.getChildAt(i);
        }
        return found;
    }

    static String value(CPUActivity info, String label) {
        View row = row(info, label);
        return row == null ? null : ((TextView) row.findViewById(R.id.right_text)).getText().toString();
    }

    /** The row under the CPU's model: "Speed=<speed> · <cores>", or "Cores=<cores>" where no speed is read. */
    static String cpuSpeed(CPUActivity info) {
        List<String> rows = rows(info);
        // Adding 2 skips the CPU picture and the model row beneath it.
        return rows.get(rows.indexOf("img=cpu") + 2);
    }

    /**
     * Fails naming the missing label rather than with a null pointer.
     */
    static void tap(CPUActivity info, String label) {
        View row = row(info, label);
        if (row == null) throw new AssertionError(label);
        row.performClick();
    }

    static CPUActivity open() {
        return (CPUActivity) Phone.openTab("cpu");
    }

    @Test
    public void dashboardShowsCpuFrequencyBatteryAndMemory() throws Exception {
        CPUActivity info = open();
        List<String> rows = rows(info);
        assertTrue(rows.toString(), rows.contains("Governor=ondemand"));
        // The 1512000 kHz scaling limit shows as 1.51 GHz, followed by the core count.
        assertTrue(rows.toString(), cpuSpeed(info).matches("Speed=1\\.51 GHz \u00b7 " + CORES));
        assertTrue(rows.contains("Deep Sleep=0:20"));
        assertTrue(rows.contains("Uptime=" + CpuListAdapter.formatTime(android.os.SystemClock.uptimeMillis())));
        // These summaries come from TimesActivityTest.TIMES. Frequencies spans every listed step,
        // Active only the steps with time, Unused the steps without any, and Most used the top
        // step with its time.
        assertTrue(rows.contains("Frequencies=200 - 1200 MHz"));
        assertTrue(rows.contains("Active=800 - 1200 MHz"));
        assertTrue(rows.contains("Current=-"));
        assertTrue(rows.contains("Most used=1200 MHz \u00b7 1:00"));
        assertTrue(rows.contains("Unused=200 MHz"));
        assertTrue(rows.contains("img=b90"));
        assertTrue(rows.contains("Battery=90%"));
        // The temperature extra of 312 tenths is 31.2 ℃, shown by default in ℉ as 31.2 × 9/5 + 32
        // = 88.16, which rounds to 88.2.
        assertTrue(rows.contains("Temperature=88.2 \u2109"));
        // A voltage extra of 4 shows as 4000 mV, while 3800 later shows unchanged, so small
        // readings are scaled by 1000.
        assertTrue(rows.contains("Voltage=4000 mV"));
        assertTrue(rows.contains("Type=Lithium-ion"));
        assertTrue(value(info, "RAM").endsWith(" MB"));
        assertTrue(value(info, "Free").matches("[\\d,]+ MB \u00b7 \\d+%"));
        long cachedKb = 0; // Buffers + Cached, by name: current kernels put MemAvailable before them
        for (String line : Files.readAllLines(Paths.get("/proc/meminfo")))
            if (line.startsWith("Buffers:") || line.startsWith("Cached:")) cachedKb += Long.parseLong(line.replaceAll("\\D", ""));
        long cacheMb = Long.parseLong(value(info, "Cache").split(" ")[0].replace(",", ""));
        // The cache figure must lie within 64 MB of Buffers plus Cached, because memory moves
        // between the app's read and this one.
        assertTrue(cacheMb + " MB", Math.abs(cacheMb - cachedKb / 1024) < 64);
        // With no benchmark app installed, the memory Speed row invites installing it.
        assertEquals("Tap to install", value(info, "Speed"));

        Phone.battery(45, 50, CHARGING, BatteryManager.BATTERY_PLUGGED_AC, "Li-ion");
        // After 100 ms of looper time the charging broadcast is shown, starting at frame c1;
        // another 999 ms steps it to c10.
        Phone.waitMillis(100);
        assertEquals("90% \u00b7 Charging", value(info, "Battery"));
        assertTrue(rows(info).contains("img=c1"));
        Phone.waitMillis(999);
        assertTrue(rows(info).contains("img=c10"));
    }

    @Test
    public void cpuSpeedComesFromTheScalingLimitThenTheHardwareLimit() throws Exception {
        CPUActivity info = open();
        // An 800000 kHz scaling limit is below 1 GHz and shows as 800 MHz. Without a scaling
        // limit, the hardware limit of 2000000 gives 2.00 GHz. With neither, the row shows only
        // the cores.
        String[][] cases = {{"800000", "2000000", "Speed=800 MHz \u00b7 "}, {null, "2000000", "Speed=2.00 GHz \u00b7 "},
                {null, null, "Cores="}};
        for (String[] c : cases) {
            Phone.maxFreq(c[0], c[1]);
            info.refreshInfo();
            assertTrue(cpuSpeed(info), cpuSpeed(info).matches(Pattern.quote(c[2]) + CORES));
        }
    }

    @Test
    public void tapsSwitchUnitsAndCycleMemoryUnits() {
        CPUActivity info = open();
        tap(info, "Temperature"); // the battery's row, the last one
        // Tapping any battery row toggles the temperature unit; here it goes to ℃ and back to ℉.
        assertTrue(rows(info).contains("Temperature=31.2 \u2103"));
        tap(info, "Battery");
        assertTrue(rows(info).contains("Temperature=88.2 \u2109"));

        // Each RAM tap moves to the next unit, from MB through GB, bytes and KB back to MB.
        String[] units = {" GB", " bytes", " KB", " MB"};
        for (String unit : units) {
            tap(info, "RAM");
            assertTrue(value(info, "RAM"), value(info, "RAM").endsWith(unit));
        }
    }

    @Test
    public void speedRowInstallsOrStartsTheBenchmark() throws Exception {
        CPUActivity info = open();
        // Without the benchmark installed, a tap opens its market link. Once market links have no
        // handler, the same tap opens the web store page instead.
        tap(info, "Speed");
        assertEquals("market://details?id=" + BENCH, Phone.opened(info));

        shadowOf(Phone.app()).checkActivities(true); // nothing opens market:// here
        shadowOf(Phone.app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + BENCH)),
                new android.content.pm.ResolveInfo());
        tap(info, "Speed");
        assertEquals("https://play.google.com/store/apps/details?id=" + BENCH,
                Phone.opened(info));
        shadowOf(Phone.app()).checkActivities(false);

        PackageInfo bench = new PackageInfo();
        bench.packageName = BENCH;
        bench.applicationInfo = new ApplicationInfo();
        bench.applicationInfo.packageName = BENCH;
        bench.applicationInfo.targetSdkVersion = 17; // an app of the same age, so world-readable preferences work
        // The data folder is placed beside this app's own, so createPackageContext can reach the
        // benchmark's preferences.
        bench.applicationInfo.dataDir = Phone.app().getDataDir() + "/../" + BENCH;
        shadowOf(Phone.app().getPackageManager()).installPackage(bench);
        ComponentName main = new ComponentName(BENCH, BENCH + ".Main");
        shadowOf(Phone.app().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(Phone.app().getPackageManager()).addIntentFilterForActivity(main, launcher);
        // The tab notices the install on its next timed update, after which the row offers to run
        // the benchmark and a tap starts its launcher activity.
        Phone.waitMillis(100);
        assertEquals("Tap to benchmark", value(info, "Speed"));
        tap(info, "Speed");
        assertEquals(main, shadowOf(info).getNextStartedActivity().getComponent());

        Context benchContext = Phone.app().createPackageContext(BENCH, 0);
        // The benchmark's public preferences hold ram_speed in MB/s. After the next update, 2048
        // shows with a thousands separator; a RAM tap switches units, giving 2048 / 1024 = 2.00
        // GB/s.
        benchContext.getSharedPreferences("a1dev_public", Context.MODE_WORLD_READABLE).edit().putFloat("ram_speed", 2048f).commit();
        Phone.waitMillis(999);
        assertEquals("2,048 MB/s", value(info, "Speed"));
        tap(info, "RAM");
        assertEquals("2.00 GB/s", value(info, "Speed"));
    }

    @Test
    public void batteryPictureFollowsLevelBucketsAndChargingFramesWrapToTheLevel() {
        CPUActivity info = open();
        // Level 0 gives b0, 3 and 5 give b1, 6 gives b10, 87 gives b90 and 96 gives b100.
        int[] levels = {0, 3, 5, 6, 87, 96};
        String[] pictures = {"b0", "b1", "b1", "b10", "b90", "b100"};
        for (int i = 0; i < levels.length; i++) {
            Phone.battery(levels[i], 100, DISCHARGING, 0, "Li-ion");
            info.refreshInfo();
            assertTrue(levels[i] + " " + rows(info), rows(info).contains("img=" + pictures[i]));
        }
        Phone.battery(56, 100, CHARGING, BatteryManager.BATTERY_PLUGGED_USB, "Li-ion");
        // Each refresh shows the next charging frame from c1 up to c100. It then wraps to the
        // frame for the level's bucket, 56% giving c60, and carries on from there.
        String[] frames = {"c1", "c10", "c20", "c30", "c40", "c50", "c60", "c70", "c80", "c90", "c100", "c60", "c70"};
        for (String frame : frames) {
            info.refreshInfo();
            assertTrue(frame + " " + rows(info), rows(info).contains("img=" + frame));
        }
    }

    @Test
    public void batteryTypeNamesVoltsAndCondition() {
        CPUActivity info = open();
        String[][] names = {{"LIB", "Lithium-ion"}, {"LiPo", "Lithium polymer"}, {"NiMH", "Nickel\u2013metal hydride"},
                {"Ni-Cd", "Nickel\u2013cadmium"}, {"LFP", "Lithium ferrophosphate"}, {"Zinc", "Zinc"}};
        for (String[] name : names) {
            Phone.battery(45, 50, DISCHARGING, 0, name[0]);
            info.refreshInfo();
            assertEquals(name[1], value(info, "Type"));
        }
        // This broadcast has no status, temperature or technology and marks the battery absent.
        // The result is the bx picture, type None and "Plugged in" for USB, and overheat health
        // adds a Condition row.
        Phone.app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 3800).putExtra(BatteryManager.EXTRA_PRESENT, false)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_OVERHEAT));
        info.refreshInfo();
        List<String> rows = rows(info);
        assertTrue(rows.toString(), rows.contains("img=bx"));
        assertTrue(rows.contains("Battery=50% \u00b7 Plugged in"));
        assertTrue(rows.contains("Voltage=3800 mV"));
        assertTrue(rows.contains("Type=None"));
        assertTrue(rows.contains("Condition=Overheat"));
    }

    @Test
    public void frequencySummariesFollowTheTimes() throws Exception {
        // With just two steps that both have time, Active equals the whole range and is dropped,
        // and Unused shows "-".
        Phone.write("stats/time_in_state", "1200000 6000\n800000 2000\n");
        CPUActivity info = open();
        assertEquals(null, value(info, "Active")); // same as the whole range
        assertEquals("-", value(info, "Unused"));
        // Only 800 MHz grows between the reads, by 100, so after 100 ms it becomes the Current
        // step.
        Phone.write("stats/time_in_state", "1200000 6000\n800000 2100\n");
        Phone.waitMillis(100);
        assertEquals("800 MHz", value(info, "Current"));

        Phone.noTimeInState();
        info.refreshInfo();
        // Without the times file the range falls back to 0 and "?", and Current to "-".
        assertEquals("0 - ? MHz", value(info, "Frequencies"));
        assertEquals("-", value(info, "Current"));
    }

    @Test
    public void menuOpensSettingsAndFeedback() {
        CPUActivity info = open();
        assertEquals(MySettings.class.getName(), Phone.menuOpens(info, R.id.settings));
        assertEquals(SendFeedback.class.getName(), Phone.menuOpens(info, R.id.sendfeedback));
    }
}
