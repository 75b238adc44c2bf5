/*
 * Drives the Times tab's periodic refresh. Each MESSAGE_REFRESH reloads the list when auto-redraw
 * is on, then queues the next message about a second later unless the activity is finishing or
 * paused. The loop therefore stops by itself, and onResume must restart it. With auto-redraw off,
 * ticks still continue, so turning it back on resumes updates.
 */
package com.braretec.cputool;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler extends Handler {
    final TimesActivity activity;

    RefreshHandler(TimesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case CPUActivity.MESSAGE_REFRESH:
                if (((MyApplication) activity.getApplication()).autoRedraw) {
                    activity.refreshList();
                }
                if (!activity.isFinishing() && !activity.paused) {
                    TimesActivity.scheduleNextRefresh(activity);
                }
                break;
        }
    }
}
