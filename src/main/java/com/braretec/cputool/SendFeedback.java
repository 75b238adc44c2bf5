/*
 * Shows a web feedback form in a WebView, with a cancelable spinner until a page finishes loading.
 * Device model, CPU frequency, app and OS versions, plus two stored preferences, are appended to
 * the form URL as query parameters. The WebView is created once and reattached to the new
 * placeholder after a configuration change, so the loaded page survives the layout being inflated
 * again. As the StateCallback of FeedbackWebViewClient, onPageLoaded dismisses the spinner and
 * onClose finishes the activity.
 */
package com.braretec.cputool;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class SendFeedback extends Activity implements StateCallback
{
    protected FrameLayout container;
    WebView webView;

    /**
     * Looks up the placeholder in the current content view on every call, so setContentView must
     * run first. Only the first call builds and loads the WebView; later calls just re-add the
     * existing one.
     */
    private void loadFeedbackPage()
    {
        container = (FrameLayout) findViewById(R.id.webViewPlaceholder);

        if (webView == null)
        {
            MyApplication ma = (MyApplication) this.getApplication();

            webView = new WebView(this);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            webView.setLayoutParams(lp);

            FeedbackWebViewClient wvc = new FeedbackWebViewClient();
            webView.setWebViewClient(wvc);
            // onPageLoaded dismisses the spinner; onClose finishes this activity.
            wvc.listener = this;

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(true);

            String ph_man = "&phman=" + MyApplication.getManufacturer();
            String ph_mod = "&phmod=" + MyApplication.getModel();
            String sd_ghz = "&ghz=" + MyApplication.getCpuFrequency();
            String app_ver = "&appver=" + ma.getAppVersion();
            String sd_ver = "&modver=" + Build.VERSION.RELEASE;

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            String config_man = sharedPreferences.getString("listManufacturer", "");
            String config_cls = sharedPreferences.getString("listClass", "");

            // Preferences that are not set default to "", giving a parameter with an empty value
            // such as "&sdman=".
            config_man = "&sdman=" + config_man;
            config_cls = "&class=" + config_cls;

            // Parameters follow the fixed order phman, phmod, ghz, appver, modver, sdman, class
            // after app=cputool.
            String url = "http://cputool.example/in-app/feedback/?app=cputool" + ph_man + ph_mod + sd_ghz + app_ver + sd_ver + config_man + config_cls;
            webView.loadUrl(url);
        }

        // addView needs the WebView to have no parent, which is why onConfigurationChanged
        // detaches it before calling this again.
        container.addView(webView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ((MyApplication) this.getApplication()).trackPageView("/feedback/");

        // The spinner is shown before the page starts loading. Cancelling it goes through
        // FeedbackCancelListener to onClose and finishes the activity.
        dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMax(100);
        dialog.setCancelable(true);
        dialog.setMessage("Loading...");
        dialog.setOnCancelListener(new FeedbackCancelListener(this));
        dialog.show();

        setContentView(R.layout.send_feedback);
        loadFeedbackPage();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        if (webView != null)
        {
            // Detaches the WebView from the old layout before setContentView replaces it.
            // Otherwise the addView in loadFeedbackPage would fail because the view still has a
            // parent.
            container.removeView(webView);
        }
        super.onConfigurationChanged(newConfig);
        setContentView(R.layout.send_feedback);
        loadFeedbackPage();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Stores the WebView's history in the same bundle as the activity state.
        // onRestoreInstanceState reads it back after onCreate has recreated the view.
        webView.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        webView.restoreState(savedInstanceState);
    }

    /**
     * Assigned in onCreate before the page load starts, so it is set when onPageLoaded first runs.
     */
    private ProgressDialog dialog;

    @Override
    public final void onClose()
    {
        this.finish();
    }

    /**
     * Runs on every finished page, including later navigations and the error page. Any exception
     * from dismissing, for example after the activity has gone, is swallowed.
     */
    @Override
    public final void onPageLoaded()
    {
        try
        {
            dialog.dismiss();
        }
        catch (Exception e)
        {

        }
    }

}
