package com.braretec.cputool.shadows;

import android.widget.TabHost;
import org.robolectric.annotation.Implements;

/** Runs the real TabSpec in place of Robolectric's fake. */
@Implements(TabHost.TabSpec.class)
public class PassThroughTabSpec {
}
