package com.braretec.cputool;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

/** Plays the phone for the tests: the kernel's cpufreq files, the battery, and the app started as its users start it. */
final class Phone {
    static final String CPUFREQ = "/sys/devices/system/cpu/cpu0/cpufreq/";

    static void write(String name, String text) throws IOException {
        File file = new File(CPUFREQ + name);
        file.getParentFile().mkdirs();
        try (FileWriter w = new FileWriter(file)) {
            w.write(text);
        }
    }

    /** The top CPU speeds in kHz, null for a missing file; read anew, as by a new process. */
    static void maxFreq(String scaling, String cpuinfo) throws IOException {
        new File(CPUFREQ + "scaling_max_freq").delete();
        new File(CPUFREQ + "cpuinfo_max_freq").delete();
        if (scaling != null) write("scaling_max_freq", scaling + "\n");
        if (cpuinfo != null) write("cpuinfo_max_freq", cpuinfo + "\n");
        MyApplication.cpuFrequencyText = "xxx"; // "not read yet"
    }

    static void noTimeInState() {
        new File(CPUFREQ + "stats/time_in_state").delete();
    }

    static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    static void battery(int level, int scale, int status, int plugged, String tech) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, tech)
                .putExtra(BatteryManager.EXTRA_PRESENT, true)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD);
        app().sendStickyBroadcast(intent);
    }

    /** Starts the app from its launcher activity and shows the tab with the given tag. */
    static Activity openTab(String tag) {
        StartMe start = Robolectric.buildActivity(StartMe.class).setup().get();
        start.getTabHost().setCurrentTabByTag(tag);
        return start.getLocalActivityManager().getActivity(tag);
    }

    /** Picks an options menu item and gives the class of the screen it started. */
    static String menuOpens(Activity tab, int item) {
        shadowOf(tab).clickMenuItem(item);
        return shadowOf(tab).getNextStartedActivity().getComponent().getClassName();
    }

    /** The address of the last page or store link the screen opened. */
    static String opened(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getDataString();
    }

    static void waitMillis(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
