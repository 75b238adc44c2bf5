/*
 * Preference click handler that starts the SendFeedback activity from the settings screen and
 * reports the click as handled.
 */
package com.braretec.cputool;

import android.content.Intent;
import android.preference.Preference;

final class FeedbackClickListener implements Preference.OnPreferenceClickListener {
	final MySettings settings;
	
	FeedbackClickListener(MySettings settings) {
		this.settings = settings;
	}
	
	@Override
	public final boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent(settings, SendFeedback.class);
        settings.startActivity(intent);
        return true;
    }
}
