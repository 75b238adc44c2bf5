/*
 * Dialog button handler that finishes the activity given to its constructor whichever button was
 * pressed.
 */
package com.braretec.cputool;

import android.app.Activity;
import android.content.DialogInterface;

final class FinishClickListener implements DialogInterface.OnClickListener {
	final MyApplication application;
	final Activity activity;
	
	FinishClickListener(MyApplication application, Activity activity) {
		this.application = application;
		this.activity = activity;
	}
	
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        activity.finish();
    }
}
