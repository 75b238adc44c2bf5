/*
 * Click handler that flips the stored imperial units setting and redraws the activity's info.
 */
package com.braretec.cputool;

import android.view.View;

final class ImperialUnitsClickListener implements View.OnClickListener {
    final CPUActivity activity;

    ImperialUnitsClickListener(CPUActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MyApplication app = (MyApplication) this.activity.getApplication();
        // The new value is the negation of the activity's current reading, so each click toggles
        // the setting.
        app.saveBoolean("checkBoxImperialUnits", !this.activity.isImperialUnits());
        this.activity.refreshInfo();
    }
}
