/*
 * Handler that drives the activity's periodic refresh. Each MESSAGE_REFRESH updates the info and
 * then schedules the next one; other message codes are ignored.
 */
package com.braretec.cputool;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler2 extends Handler {
    final CPUActivity activity;

    RefreshHandler2(CPUActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case CPUActivity.MESSAGE_REFRESH: // periodic refresh
                this.activity.refreshInfo();
                // A new refresh is scheduled only while the activity is neither finishing nor
                // paused. This stops the loop until it is scheduled again.
                if (!this.activity.isFinishing() && !this.activity.paused) {
                    this.activity.scheduleNextRefresh();
                }
                break;

            default:
                break;
        }
    }
}
