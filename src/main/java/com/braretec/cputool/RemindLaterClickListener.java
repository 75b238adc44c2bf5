/*
 * Handles the rating dialog's "Remind me later" button. It resets launch_count to 0 and
 * date_firstlaunch to now, then commits, so both the five-launch and five-day checks in
 * TimesActivity.onCreate start over before the prompt can appear again.
 */
package com.braretec.cputool;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

final class RemindLaterClickListener implements View.OnClickListener
{
    final SharedPreferences.Editor editor;
    final Dialog dialog;

    RemindLaterClickListener(SharedPreferences.Editor editor, Dialog dialog)
    {
        this.editor = editor;
        this.dialog = dialog;
    }

    public final void onClick(View view)
    {
        editor.putLong("launch_count", 0);
        editor.putLong("date_firstlaunch", System.currentTimeMillis());
        editor.commit();
        dialog.dismiss();
    }
}
