/*
 * Handles the rate dialog's positive button. It opens this app's store page through a LinkSpan,
 * records the same "don't show again" flag as declining, and then closes the dialog.
 */
package com.braretec.cputool;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

final class RateNowClickListener implements View.OnClickListener
{
    final SharedPreferences.Editor editor;
    final TimesActivity activity;
    final Dialog dialog;

    RateNowClickListener(SharedPreferences.Editor editor, TimesActivity activity, Dialog dialog)
    {
        this.editor = editor;
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Opens this app's store page and, as "No, thanks" does, stops further prompts.
     */
    public final void onClick(View view)
    {
        LinkSpan link = new LinkSpan();
        link.context = activity;
        link.url = "market://details?id=com.braretec.cputool";
        link.onClick(view);
        // This goes through the editor the dialog's builder passed in, so opening the store also
        // ends all later prompts and launch counting.
        AppRater.declineRating(editor);
        dialog.dismiss();
    }
}
