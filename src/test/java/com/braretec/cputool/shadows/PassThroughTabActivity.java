package com.braretec.cputool.shadows;

import android.app.TabActivity;
import org.robolectric.annotation.Implements;

/** Runs the real TabActivity, which starts the tabs' activities. */
@Implements(TabActivity.class)
public class PassThroughTabActivity extends PassThroughActivity {
}
