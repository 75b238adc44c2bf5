/*
 * Button listener for TimesActivity's Details dialog. It holds the activity, and its onClick takes
 * no action of its own.
 */
package com.braretec.cputool;

import android.content.DialogInterface;

final class DetailsDialogClickListener implements DialogInterface.OnClickListener
{
    final TimesActivity activity;

    DetailsDialogClickListener(TimesActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialogInterface, int which)
    {
    }
}
