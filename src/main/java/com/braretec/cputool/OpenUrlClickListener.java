/*
 * Dialog button handler that marks the rate dialog as dismissed and then opens its url in a viewer
 * activity.
 */
package com.braretec.cputool;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenUrlClickListener implements DialogInterface.OnClickListener {
	final MyApplication application;
	final String url;
	final Activity activity;
	
	OpenUrlClickListener(MyApplication application, String url, Activity activity) {
		this.application = application;
		this.url = url;
		this.activity = activity;
	}
	
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // The flag is set before the launch, so a failed launch still counts as dismissed.
        application.rateDialogDismissed = true;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } catch (Exception ex) {
        }
    }
}
