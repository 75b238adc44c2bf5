package com.braretec.cputool.shadows;

import android.app.ActivityGroup;
import org.robolectric.annotation.Implements;

/** Runs the real ActivityGroup in place of Robolectric's fake. */
@Implements(ActivityGroup.class)
public class PassThroughActivityGroup extends PassThroughActivity {
}
