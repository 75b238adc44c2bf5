/*
 * Checks that the launcher activity builds a three-tab host labelled Times, Info and About. It
 * also checks that the Times tab starts selected and hosts a running TimesActivity.
 */
package com.braretec.cputool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TabHost;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartMeTest {
    @Test
    public void opensOnTheTimesTab() {
        StartMe start = Robolectric.buildActivity(StartMe.class).setup().get();
        TabHost host = start.getTabHost();

        String[] labels = {"Times", "Info", "About"};
        assertEquals(3, host.getTabWidget().getTabCount());
        for (int i = 0; i < 3; i++) {
            // Each tab indicator view holds its label in the platform's standard title view.
            TextView title = host.getTabWidget().getChildTabViewAt(i).findViewById(android.R.id.title);
            assertEquals(labels[i], title.getText().toString());
        }
        assertEquals("times", host.getCurrentTabTag());
        // The tab's activity is looked up by the tag "times" in the local activity manager.
        assertTrue(start.getLocalActivityManager().getActivity("times") instanceof TimesActivity);
    }
}
