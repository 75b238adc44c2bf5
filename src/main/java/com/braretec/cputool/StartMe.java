package com.braretec.cputool;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * Root tab screen with Times, Info and About, each hosting its own activity.
 */
public class StartMe extends TabActivity
{
    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_me);

        Resources res = getResources(); // Resource object to get Drawables
        TabHost tabHost = getTabHost();  // The activity TabHost
        TabHost.TabSpec spec;  // Reusable TabSpec for each tab
        Intent intent;  // Reusable Intent for each tab

        // Create an Intent to launch an Activity for the tab (to be reused)
        intent = new Intent().setClass(this, TimesActivity.class);

        // Initialize a TabSpec for each tab and add it to the TabHost
        spec = tabHost.newTabSpec("times").setIndicator("Times", res.getDrawable(R.drawable.ic_tab_times)).setContent(intent);
        // Tabs are indexed in the order they are added, so index 0 is Times.
        tabHost.addTab(spec);

        // Do the same for the other tabs
        intent = new Intent().setClass(this, CPUActivity.class);
        // Each tab gets a new Intent, so reusing the variable leaves the earlier tabs' intents
        // unchanged.
        spec = tabHost.newTabSpec("cpu").setIndicator("Info", res.getDrawable(R.drawable.ic_tab_cpu)).setContent(intent);
        tabHost.addTab(spec);

        intent = new Intent().setClass(this, AboutActivity.class);
        spec = tabHost.newTabSpec("about").setIndicator("About", res.getDrawable(R.drawable.ic_tab_about)).setContent(intent);
        tabHost.addTab(spec);

        // The screen always opens on the Times tab.
        tabHost.setCurrentTab(0);
    }
}
