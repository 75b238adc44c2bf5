/*
 * Background thread that fetches rate dialog settings and copies them into the application's
 * fields.
 */
package com.braretec.cputool;

/**
 * Loads the rate dialog threshold, texts and link from the server.
 */
final class MoreInfoLoader extends Thread {
	final MyApplication application;
	
	MoreInfoLoader(MyApplication application) {
		this.application = application;
	}

	@Override
    public final void run() {
		try {
			// A one second pause before fetching; an interruption only ends the wait early.
			Thread.sleep(1000);
		} catch (InterruptedException e1) {
		}
		String result = HttpFetcher.fetch("http://devsite.example/cpu-tool/get/more.txt");
	    if(result != null) {
	    	String[] lines = result.split("\n");
	
	    	// Validate result
	    	if(lines.length == 7) {
	    		try {
		    		// The threshold is parsed first, so non-numeric text leaves every field,
		    		// including rateDialogEnabled, unchanged.
		    		application.rateThreshold = Integer.parseInt(lines[1]);
		    		application.rateDialogTitle = lines[2];
		    		application.rateDialogMessage = lines[3];
		    		application.rateDialogPositiveText = lines[4];
		    		application.rateDialogNegativeText = lines[5];
		    		application.rateDialogLink = lines[6];
		    		application.rateDialogEnabled = true;
	    		} catch (NumberFormatException ex) {
	    		}
	    	}
	    }
	}

}
