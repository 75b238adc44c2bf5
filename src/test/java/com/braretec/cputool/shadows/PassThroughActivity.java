/*
 * Shadows Activity so that a tab's activity can reach its parent TabActivity.
 */
package com.braretec.cputool.shadows;

import android.app.Activity;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** Lets a tab's activity see its TabActivity parent, which ShadowActivity keeps apart. */
@Implements(Activity.class)
public class PassThroughActivity extends ShadowActivity {
    @RealObject private Activity real;

    @Implementation
    @Override
    public Activity getParent() {
        Activity parent = super.getParent();
        // If the shadow reports no parent, getParent() reads the real activity's mParent field
        // instead.
        return parent != null ? parent : (Activity) ReflectionHelpers.getField(real, "mParent");
    }
}
