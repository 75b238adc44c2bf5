/*
 * Dialog item handler that passes the tapped item's index and the settings screen on to
 * MySettings.showDonateAmountDialog.
 */
package com.braretec.cputool;

import android.content.DialogInterface;

final class ChoiceClickListener implements DialogInterface.OnClickListener {

	final MySettings settings;

    ChoiceClickListener(MySettings settings) {
		this.settings = settings;
	}

	@Override
    public final void onClick(DialogInterface dialog,
            int id) {
        MySettings.showDonateAmountDialog(settings, id);
    }
}
