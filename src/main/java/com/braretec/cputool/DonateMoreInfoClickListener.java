/*
 * Preference click handler that tracks a page view and then opens the donation info web page in a
 * viewer activity.
 */
package com.braretec.cputool;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.util.Log;

final class DonateMoreInfoClickListener implements Preference.OnPreferenceClickListener {
	final MySettings settings;
	
	DonateMoreInfoClickListener(MySettings settings) {
		this.settings = settings;
	}
	
	@Override
	public final boolean onPreferenceClick(Preference preference) {
		// Any failure, including having no activity to open the link, is logged. The click is
		// still reported as handled.
		try
		{
			((MyApplication)settings.getApplication()).trackPageView("/donate/more-info/");
	        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://devsite.example/cpu-tool/donate/"));
	        settings.startActivity(intent);
		}
		catch (Exception e) {
            Log.e("Settings", "d-more");
			return true;			
		}		
		
		return true;
	}
}
