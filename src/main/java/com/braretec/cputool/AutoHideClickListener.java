/*
 * Keeps the threshold list's enabled state tied to the auto-hide checkbox. Each click on the
 * checkbox preference calls MySettings.syncThresholdEnabled and reports the click as handled.
 */
package com.braretec.cputool;

import android.preference.Preference;

final class AutoHideClickListener implements Preference.OnPreferenceClickListener
{
    final MySettings settings;

    AutoHideClickListener(MySettings settings)
    {
        this.settings = settings;
    }

    public final boolean onPreferenceClick(Preference preference)
    {
        settings.syncThresholdEnabled();
        return true;
    }
}
