/*
 * Handles the rating dialog's "No, thanks" button. It passes the editor shared with
 * TimesActivity.onCreate to AppRater.declineRating, then dismisses the dialog.
 */
package com.braretec.cputool;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

final class NeverRateClickListener implements View.OnClickListener
{
    final SharedPreferences.Editor editor;
    final Dialog dialog;

    NeverRateClickListener(SharedPreferences.Editor editor, Dialog dialog)
    {
        this.editor = editor;
        this.dialog = dialog;
    }

    public final void onClick(View view)
    {
        AppRater.declineRating(editor);
        dialog.dismiss();
    }
}
