package com.braretec.cputool;

import android.content.SharedPreferences;

/**
 * Rate-prompt bookkeeping kept in the "apprater" preferences that TimesActivity.onCreate reads.
 */
final class AppRater
{
    /**
     * Stops all further prompts and launch counting.
     */
    static void declineRating(SharedPreferences.Editor editor)
    {
        editor.putBoolean("dontshowagain", true);
        editor.commit();
    }
}
