/*
 * Preference click handler that closes the settings screen after flagging the application state.
 */
package com.braretec.cputool;

import android.preference.Preference;

final class ExitPreferenceClickListener implements Preference.OnPreferenceClickListener {
	final MySettings settings;
	
	ExitPreferenceClickListener(MySettings settings) {
		this.settings = settings;
	}
	
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        MyApplication application = (MyApplication)settings.getApplication();
        // These flags are set before finish so the next screen sees that settings changed and
        // refreshes.
        application.settingsChanged = true;
        application.refreshRequested = true;

        settings.finish();

        return true;
    }
}
