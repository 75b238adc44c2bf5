// Stand-in for the usage-statistics service's tracker, which is not rebuilt here: it only logs
// each call with android.util.Log, and nothing is sent anywhere.
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

public class j {
    private static final String TAG = "Tracker";
    private static final j instance = new j();

    /** The one tracker. */
    public static j a() {
        return instance;
    }

    /** Starts tracking for the account. */
    public void a(String account, Context context) {
        Log.i(TAG, "start " + account);
    }

    /** Records a page view. */
    public void a(String page) {
        Log.i(TAG, "page " + page);
    }

    /** Records an event. */
    public void a(String category, String action, String label) {
        Log.i(TAG, "event " + category + "/" + action + "/" + label);
    }
}
