/*
 * Click handler that starts the activity's benchmark through launchBenchmark.
 */
package com.braretec.cputool;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final CPUActivity activity;

    RefreshClickListener(CPUActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.launchBenchmark();
    }
}
