/*
 * Forwards cancellation of the feedback loading spinner to SendFeedback.onClose. Cancelling the
 * spinner, for example with the back key, therefore finishes the feedback activity.
 */
package com.braretec.cputool;

import android.content.DialogInterface;

final class FeedbackCancelListener implements DialogInterface.OnCancelListener
{
    final SendFeedback feedback;

    FeedbackCancelListener(SendFeedback feedback)
    {
        this.feedback = feedback;
    }

    public final void onCancel(DialogInterface dialogInterface)
    {
        feedback.onClose();
    }
}
