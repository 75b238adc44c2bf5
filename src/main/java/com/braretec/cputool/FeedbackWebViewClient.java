/*
 * Steers the feedback WebView. A load error replaces the page with a bundled error page, and each
 * finished page calls the listener's onPageLoaded. A link to the site root calls onClose instead
 * of navigating, while every other link loads in the same view. With no listener set, those
 * callbacks are skipped.
 */
package com.braretec.cputool;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class FeedbackWebViewClient extends WebViewClient
{
    public StateCallback listener;

    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        view.loadUrl("file:///android_asset/myerror.html");
    }

    public final void onPageFinished(WebView view, String url)
    {
        if (listener != null)
        {
            listener.onPageLoaded();
        }
    }

    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        if (url.compareTo("http://cputool.example/") == 0)
        {
            if (listener != null)
            {
                listener.onClose();
            }
        }
        else
        {
            view.loadUrl(url);
        }
        return true;
    }
}
