/*
 * Click handler that moves the activity's memoryUnit to its next value and redraws the info.
 */
package com.braretec.cputool;

import android.view.View;

final class CycleModeClickListener implements View.OnClickListener {
    final CPUActivity activity;

    CycleModeClickListener(CPUActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // cycles through the values 0..3
        if (++this.activity.memoryUnit > 3) {
            // After 3 the value wraps back to 0.
            this.activity.memoryUnit = 0;
        }
        this.activity.refreshInfo();
    }
}
