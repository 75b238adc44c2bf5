/*
 * Clickable text span that opens its url in a viewer activity. Both context and url must be set
 * before a click.
 */
package com.braretec.cputool;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkSpan extends ClickableSpan {
    public Context context;
    public String url;
    
    @Override
    public final void onClick(View view) {        
        // fall back to the web store page if the market app can't be opened
        if(!openUrl(url))
	    	if (url.startsWith("market://"))
	            openUrl("https://play.google.com/store/apps/details?id=com.braretec.cputool");
    }
    
    private boolean openUrl(String url) {
    	boolean result = true;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
	  	} catch(Exception e) {
	      	result = false;
		}
		
		return result;
	}
}
