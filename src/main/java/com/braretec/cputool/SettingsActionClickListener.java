/*
 * Preference click handler that opens the donation currency dialog. Any failure is logged, and the
 * click is always reported as handled.
 */
package com.braretec.cputool;

import android.preference.Preference;
import android.util.Log;

final class SettingsActionClickListener implements Preference.OnPreferenceClickListener {
	final MySettings settings;
	
	SettingsActionClickListener(MySettings settings) {
		this.settings = settings;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		try {
			MySettings.showDonateCurrencyDialog(settings);
	    } catch(Exception e) {
			Log.e("Settings", "d-d");
			return true;			
		}
        
        return true;
    }
}
