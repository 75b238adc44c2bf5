package com.braretec.cputool;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the core folders cpu0, cpu1, ... under /sys/devices/system/cpu/, not cpufreq or cpuidle.
 */
final class CpuDirFilter implements FileFilter {
    final CPUActivity activity;

    CpuDirFilter(CPUActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean accept(File file) {
        return file.getName().matches("cpu[0-9]+");
    }
}
