/*
 * Builds the about screen: it records a page view, fills text views with device and Android
 * version info, and turns inline link markers in the long description into clickable spans. The
 * description is first set with markers written as "#url|Text". A regex scan turns each marker
 * into an AboutEntry, and the entries are then applied in order, each rewriting the text view's
 * current contents. The options menu reuses the shared main menu with its first item hidden.
 */
package com.braretec.cputool;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AboutActivity extends Activity
//=======================================
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	//------------------------------------------------
	{
		super.onCreate(savedInstanceState);

		MyApplication myApp = (MyApplication)getApplication();
		myApp.trackPageView("/about/");

		setContentView(R.layout.about);

		TextView t = (TextView)findViewById(R.id.linkToHP);
		t.setMovementMethod(LinkMovementMethod.getInstance());
		t.setText(Html.fromHtml(getResources().getString(R.string.about_link)));

		t = (TextView)findViewById(R.id.textQuickInfo);
		// replace() removes every occurrence of "Unknown " in the title, not only a leading one.
		t.setText(MyApplication.getDeviceTitle().replace("Unknown ", ""));
		t = (TextView)findViewById(R.id.textAndroidInfo);
		t.setText(MyApplication.getAndroidVersion());

		ImageButton imageButton = (ImageButton)findViewById(R.id.imageButton);
		imageButton.setOnClickListener(new BrandClickListener(this));

		t = (TextView)findViewById(R.id.textLong);
		t.setText("Free CPU monitor App that shows time the CPU spends in each performance / frequency state." +
			" View CPU load from the last boot split by supported CPU frequencies for your Android phone or tablet."
				+"\n\n" +

				"If you like this app, please \"Like us\" on #"
				+"http://social.example/sampleapps|"+"Facebook"
				+" or #"
				+"https://plus.example/sampleapps|"
				+"Google+"
				+", or follow us on #"
				+"http://microblog.example/sampleapps|"
				+"Twitter" +
				". Don't forget to #"
				+"market://details?id=com.braretec.cputool|"
				+"rate_us in the Google Play Store"
				+", and check out #"
				+"market://search?q=pub:publisher.example|"
				+"more_apps from us."
				);

		// links are written as "#url|Text", '_' in the text stands for a space
		List <AboutEntry> links = new ArrayList<AboutEntry>();
		{
			// The pattern is '#', then the shortest run up to the first '|', then any characters
			// other than whitespace, '.' or ','. Because the link text stops at the first space, a
			// text such as "rate_us in" links only "rate_us" and leaves " in" as plain text.
			String regexes [] = new String[]{
				"#.+?\\|[^\\s\\.,]*"
			};
			for (String regex : regexes)
			{
				Matcher m = Pattern.compile(regex).matcher(t.getText());
				while (m.find())
				{
					int start = m.start();
					int end = m.end();
					// Splitting on '|' gives args[0] as the url and args[1] as the link text.
					String [] args = t.getText().toString().substring(start+1, end).split("\\|"); // skip the leading #
					AboutEntry e = new AboutEntry(this, start, end, args[0], args[1].replace('_', ' '));
					links.add(e);
				}
			}

			// Offsets were found in the unmodified text, and each replacement shortens it by the
			// url length plus 2 (the '#' and '|'). Example: "#abc|Hi" at 10..17 becomes "Hi" at
			// 10..12 and skip becomes 5, so a later match found at 30 now starts at 25.
			int skip = 0;
			for (AboutEntry it : links)
			{
				// Each pass starts from the text as the previous pass left it.
				SpannableStringBuilder sb = new SpannableStringBuilder(t.getText());
				LinkSpan span = new LinkSpan();
				sb.replace(it.start-skip, it.end-skip, it.text, 0, it.text.length());
				span.url = it.url;
				span.context = this;
				// The span end works out to start-skip plus the link text length, because the
				// replacement text has the same length as the part after '|'.
				sb.setSpan(span, it.start-skip, it.end-2-it.url.length()-skip, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // "#" and "|" are the two extra symbols
				skip += it.url.length()+2;
				t.setText(sb);
			}
		}

		// LinkMovementMethod is what passes taps to the LinkSpan objects set above.
		t.setLinksClickable(true);
		t.setMovementMethod(LinkMovementMethod.getInstance());
		t.setFocusable(false);

		TextView s = (TextView)findViewById(R.id.textCopyright);
		s.setText("Copyright Sample Apps " + "\u00b7" + " v" + myApp.getAppVersion());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	//-------------------------------------------
	{
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main_menu, menu);

		// On this screen the first item of the shared menu is both disabled and hidden.
		menu.getItem(0).setEnabled(false);
		menu.getItem(0).setVisible(false);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	//-------------------------------------------------
	{
		switch(item.getItemId())
		{
			case R.id.settings:

				MyApplication.openSettings(this);
				break;

			case R.id.sendfeedback:

				MyApplication.openFeedback(this);
				break;
		}

		// Returns true for every item, including ids not handled by the switch.
		return true;
	}

	@Override
	public void onResume()
	//-----------------------
	{
		super.onResume();
	}
}
