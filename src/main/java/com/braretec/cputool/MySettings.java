/*
 * Settings screen built from R.xml.settings. onCreate looks up the auto-hide checkbox and the
 * threshold list and attaches the click listeners held in fields. While the screen is resumed, it
 * listens for preference changes: it refreshes the threshold summary and sets
 * MyApplication.settingsChanged, which TimesActivity.onActivityResult acts on. The static donate
 * and openUrl helpers take the activity as a parameter instead of using this.
 */
package com.braretec.cputool;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.util.Log;

public class MySettings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener
{
    /**
     * Assigned in onCreate along with autoHideCheckBox. syncThresholdEnabled dereferences both
     * fields, so it is only valid after onCreate has run.
     */
    private ListPreference thresholdList;
    private CheckBoxPreference autoHideCheckBox;

    /**
     * Makes the threshold list usable only while auto-hide is checked. It runs once in onCreate
     * for the stored state and again on every checkbox click.
     */
    final void syncThresholdEnabled()
    {
        thresholdList.setEnabled(autoHideCheckBox.isChecked());
    }

    /**
     * Shows the stored threshold in the list's summary, picking "percent" or "percents" by
     * comparing the value as a string, not as a number.
     */
    private void updateThresholdSummary(SharedPreferences sharedPreferences)
    {
        if (sharedPreferences.equals(null))
        {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        }
        if (null != this.thresholdList)
        {
            String value = sharedPreferences.getString("listThreshold", "x");
            String summary = "Group below %s percent";
            // compareTo is lexicographic. "5" and "10" sort at or above "1.1" and don't end in 1,
            // so they get "percents". "1" sorts below "1.1" as a shorter prefix and "0.5" starts
            // with a smaller digit, so both keep "percent". "21" keeps "percent" by ending in 1.
            if (value.compareTo("1.1") >= 0 && !value.endsWith("1"))
            {
                summary = "Group below %s percents";
            }
            // %s is replaced by the raw stored string, for example "Group below 5 percents".
            this.thresholdList.setSummary(String.format(summary, value));
        }
    }

    /**
     * Logs the page view and shows a two-item currency list with USD first and EUR second.
     * showDonateAmountDialog takes 1 to mean EUR.
     */
    static void showDonateCurrencyDialog(MySettings settings)
    {
        ((MyApplication) settings.getApplication()).trackPageView("/donate/");
        CharSequence[] currencies = {"USD", "EUR"};
        AlertDialog.Builder builder = new AlertDialog.Builder(settings);
        builder.setTitle(" ");
        builder.setIcon(R.drawable.about_a1dev);
        builder.setItems(currencies, new ChoiceClickListener(settings));
        builder.create().show();
    }

    // currency: 1 = EUR, anything else = USD
    static void showDonateAmountDialog(MySettings settings, int currency)
    {
        MyApplication ma = (MyApplication) settings.getApplication();
        CharSequence[] amounts;
        switch (currency)
        {
            case 1:
                ma.trackPageView("/donate/eur/");
                amounts = new CharSequence[]{"0.99 EUR", "9.99 EUR", "Custom amount"};
                break;
            default:
                ma.trackPageView("/donate/usd/");
                amounts = new CharSequence[]{"0.99 USD", "9.99 USD", "Custom amount"};
                break;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(settings);
        builder.setTitle(" ");
        builder.setIcon(R.drawable.about_a1dev);
        // DonateChoiceClickListener gets the currency and the application. Which of the three
        // amounts was picked reaches it as the item index in onClick, with index 2 being the
        // custom amount.
        builder.setItems(amounts, new DonateChoiceClickListener(settings, currency, ma));
        builder.create().show();
    }

    /**
     * Any exception from parsing the URL or starting the ACTION_VIEW activity, such as no
     * installed app being able to handle it, is logged and dropped, so callers see no failure.
     */
    static void openUrl(MySettings settings, String url)
    {
        try
        {
            settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        catch (Exception e)
        {
            Log.e("Settings", "d-pp");
        }
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        ((MyApplication) getApplication()).trackPageView("/settings/");
        // Must come before the findPreference calls below, which look up keys defined in
        // R.xml.settings.
        addPreferencesFromResource(R.xml.settings);

        autoHideCheckBox = (CheckBoxPreference) getPreferenceScreen().findPreference("checkBoxAutoHide");
        autoHideCheckBox.setOnPreferenceClickListener(this.autoHideListener);
        thresholdList = (ListPreference) getPreferenceScreen().findPreference("listThreshold");

        // These listener fields are set by their initializers when the activity is constructed, so
        // they are ready here even though they are declared at the end of the class.
        findPreference("customRefresh").setOnPreferenceClickListener(this.customRefreshListener);
        findPreference("sendFeedback").setOnPreferenceClickListener(this.sendFeedbackListener);
        findPreference("rateThisApp").setOnPreferenceClickListener(this.rateAppListener);
        findPreference("doDonate").setOnPreferenceClickListener(this.donateListener);
        findPreference("doDonateMore").setOnPreferenceClickListener(this.donateMoreListener);

        // Applies the stored checkbox state to the threshold list when the screen opens.
        syncThresholdEnabled();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Pairs with the registration in onResume, so change callbacks arrive only while the
        // screen is in the foreground.
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Rebuilds the summary on every resume, because changes made while paused never reached
        // onSharedPreferenceChanged.
        updateThresholdSummary(PreferenceManager.getDefaultSharedPreferences(this));
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * Only three keys are handled. Any other key is ignored and leaves settingsChanged untouched.
     */
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
    {
        MyApplication ma = (MyApplication) this.getApplication();
        if (key.equals("checkBoxAutoHide"))
        {
            // settingsChanged tells TimesActivity.onActivityResult to reset hidden rows and reload
            // the list.
            ma.settingsChanged = true;
        }
        else if (key.equals("listThreshold"))
        {
            updateThresholdSummary(sharedPreferences);
            ma.settingsChanged = true;
        }
        else if (key.equals("checkBoxAutoRedraw"))
        {
            // Copied into MyApplication.autoRedraw, which RefreshHandler reads on every tick, so
            // redrawing stops or resumes without reopening the Times tab. The default is true when
            // the key is unset.
            ma.autoRedraw = sharedPreferences.getBoolean("checkBoxAutoRedraw", true);
            ma.settingsChanged = true;
        }

    }

    /**
     * Attached in onCreate to doDonateMore, doDonate, customRefresh, sendFeedback and rateThisApp,
     * in that order.
     */
    public Preference.OnPreferenceClickListener donateMoreListener = new DonateMoreInfoClickListener(this);
    public Preference.OnPreferenceClickListener donateListener = new SettingsActionClickListener(this);
    public Preference.OnPreferenceClickListener customRefreshListener = new ExitPreferenceClickListener(this);
    public Preference.OnPreferenceClickListener sendFeedbackListener = new FeedbackClickListener(this);
    public Preference.OnPreferenceClickListener rateAppListener = new RateAppClickListener(this);
    private Preference.OnPreferenceClickListener autoHideListener = new AutoHideClickListener(this);

}
