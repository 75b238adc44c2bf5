/*
 * Opens a fixed web page when the About screen's brand view is tapped.
 */
package com.braretec.cputool;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class BrandClickListener implements View.OnClickListener {
    final AboutActivity activity;

    BrandClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the maker's homepage, the address about_link points to.
     */
    @Override
    public final void onClick(View view) {
        // Any exception from startActivity, such as there being no app to view the address, is
        // swallowed, so the tap then does nothing.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://devsite.example/")));
        } catch (Exception e) {
        }
    }
}
