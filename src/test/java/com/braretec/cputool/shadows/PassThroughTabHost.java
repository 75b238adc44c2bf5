package com.braretec.cputool.shadows;

import android.widget.TabHost;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Runs the real TabHost in place of Robolectric's fake. */
@Implements(TabHost.class)
public class PassThroughTabHost extends ShadowViewGroup {
}
