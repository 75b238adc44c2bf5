package com.braretec.cputool;

import android.preference.Preference;

final class RateAppClickListener implements Preference.OnPreferenceClickListener {
	final MySettings settings;

	RateAppClickListener(MySettings settings) {
		this.settings = settings;
	}

	/**
	 * Opens this app's store page, or the web store page when that can't open.
	 */
	@Override
	public final boolean onPreferenceClick(Preference preference) {
		LinkSpan link = new LinkSpan();
		link.context = settings;
		link.url = "market://details?id=com.braretec.cputool";
		link.onClick(null);
		return true;
	}
}
