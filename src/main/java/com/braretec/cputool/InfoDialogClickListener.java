/*
 * Button listener for TimesActivity's "Not supported" dialog. It holds the activity, and its
 * onClick takes no action of its own.
 */
package com.braretec.cputool;

import android.content.DialogInterface;

final class InfoDialogClickListener implements DialogInterface.OnClickListener
{
    final TimesActivity activity;

    InfoDialogClickListener(TimesActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialogInterface, int which)
    {
    }
}
