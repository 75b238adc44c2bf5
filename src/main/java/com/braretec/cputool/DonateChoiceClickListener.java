/*
 * Dialog item handler that opens a donation payment page. The page is chosen by currency, 0 for
 * USD and any other value for EUR, and by the tapped item. Before opening, it records a page view
 * in the application's tracking.
 */
package com.braretec.cputool;

import android.content.DialogInterface;

final class DonateChoiceClickListener implements DialogInterface.OnClickListener {

	final MySettings settings;
	final int currency;
	final MyApplication application;
	
	DonateChoiceClickListener(MySettings settings, int currency, MyApplication application) {
		this.settings = settings;
		this.currency = currency;
		this.application = application;
	}
	
    @Override
    public final void onClick(DialogInterface dialog, int which) {

		// currency 0 is USD, anything else EUR
		if( currency == 0 ) {
			// Item 1 opens the 9.99 page and item 2 the custom amount page. Any other index,
			// including 0, opens the 0.99 page.
			switch (which)
			{
			case 1:
				// The page view is tracked before the URL opens, so it is recorded even if opening
				// fails.
				application.trackPageView("/donate/usd/9.99/");
				MySettings.openUrl(settings, "https://www.paypal.com/cgi-bin/webscr?cmd=_s-xclick&hosted_button_id=PAYPAL_BUTTON_ID_USD_9_99");
				break;
			case 2:
				application.trackPageView("/donate/usd/custom/");
				MySettings.openUrl(settings, "https://www.paypal.com/cgi-bin/webscr?cmd=_s-xclick&hosted_button_id=PAYPAL_BUTTON_ID_USD_CUSTOM");
				break;
			default:
				application.trackPageView("/donate/usd/0.99/");
				MySettings.openUrl(settings, "https://www.paypal.com/cgi-bin/webscr?cmd=_s-xclick&hosted_button_id=PAYPAL_BUTTON_ID_USD_0_99");
				break;
			}
		} else {
			// The EUR branch uses the same item mapping as USD, only with EUR tracking paths and
			// pages.
			switch (which)
			{
			case 1:
				application.trackPageView("/donate/eur/9.99/");
				MySettings.openUrl(settings, "https://www.paypal.com/cgi-bin/webscr?cmd=_s-xclick&hosted_button_id=PAYPAL_BUTTON_ID_EUR_9_99");
				break;
			case 2:
				application.trackPageView("/donate/eur/custom/");
				MySettings.openUrl(settings, "https://www.paypal.com/cgi-bin/webscr?cmd=_s-xclick&hosted_button_id=PAYPAL_BUTTON_ID_EUR_CUSTOM");
				break;
			default:
				application.trackPageView("/donate/eur/0.99/");
				MySettings.openUrl(settings, "https://www.paypal.com/cgi-bin/webscr?cmd=_s-xclick&hosted_button_id=PAYPAL_BUTTON_ID_EUR_0_99");
				break;
			}
		}
    }
    
}
