/*
 * Builds the rows of the CPU frequency list from MyApplication.displayedRows, which the adapter
 * reads on every call instead of the list given to its constructor. getItemViewType sorts each row
 * into one of four view types, and getView inflates the matching layout: a header, a frequency row
 * with time, percent and progress bar, an info row or a settings row. formatTime and formatPercent
 * turn a row's millisecond time and percent value into display text. The shared headerExpanded
 * flag picks long labels with units or short ones.
 */
package com.braretec.cputool;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

public final class CpuListAdapter extends ArrayAdapter {
	private final Activity activity;
	private final MyApplication application;

	public CpuListAdapter(Activity activity, List list) {
		super(activity, R.layout.my_row2, list);
		this.activity = activity;
		this.application = (MyApplication) activity.getApplication();
	}
	
	// time is in milliseconds
	protected final static String formatTime(long time) {
		// A zero time shows as a dash. Days get no zero padding, while hours are padded only after
		// a day count. Minutes are padded only when hours or days come before them. Example:
		// 90061001 ms gives 1 day, 1 hour, 1 minute and 1 second, so "1day 01:01:01".
		if(time == 0) {
			return "-";
		} else {
	        long days = time / (1000L * 3600 * 24);
	        long rest = time - days * 60 * 60 * 1000 * 24;
	        long hours = rest / (1000L * 3600);
	        long minutes = (rest - hours * 60 * 60 * 1000) / (1000L * 60);
	        // Seconds are taken from the full time modulo 60, so they need no subtraction.
	        // Example: 65000 ms gives "1:05".
	        long seconds = time / 1000 % 60;
	        long millis = time % 1000;
	        String str = "";
	        
	        if(days > 0) {
	        	if(days == 1) 
	        		str += days + "day ";
	        	else
	        		str += days + "days ";
	        }
	        
	        if(hours > 0) {
	        	if(hours < 10 && days > 0)
	        		str += "0";
	        	str += hours + ":";
	        } else if(hours == 0 && days > 0)
	        	str += "00:";
	        
	        if((hours > 0 || days > 0) && minutes < 10)
	        	str += "0";
	        str += minutes + ":";
	        
	        if(seconds < 10)
	        	str += "0";        
	        str += seconds;   	
	        
	        // Under one second the clock text is replaced with milliseconds: 450 gives "450ms".
	        if(days == 0 && hours == 0 && minutes == 0 && seconds == 0 && millis > 0) {
	        	str = millis + "ms";
	        }

	        return str;	        
		}
	}
	
	private static String formatPercent(CpuStateEntry row, boolean units) {
		// A row with no whole percent and no time shows a dash instead of "0.0%".
		if (row.wholePercent == 0 && row.time == 0) {
			return "-";
		} else {
			// The percent value is divided by 100 and rounded to one decimal, so 1234 becomes
			// 12.3.
			double percent = (double) Math.round(row.percent / 100.0 * 10) / 10;
			// Locale.US keeps the decimal point a dot whatever the device language is.
			String str = String.format(Locale.US, "%.1f", percent) + "%";
			if (str.equals("100.0%")) str = "100%";
			
			// Without units the trailing percent sign is cut off, so "12.3%" becomes "12.3".
			if(!units)
				str = str.substring(0, str.length() - 1);
			return str;
		}
	}

	@Override
	public final int getCount() {
		// Count and items come from the shared application list, so changes there show on the next
		// refresh.
		return application.displayedRows.size();
	}

	@Override
	public final Object getItem(int position) {
		return application.displayedRows.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override	
	public final int getItemViewType(int position) {
		CpuStateEntry row = (CpuStateEntry) application.displayedRows.get(position);

		// The returned values 0 to 3 must stay below getViewTypeCount, which returns 4.
		switch (row.type) {
			case OPTIONS: return 2;
			case Info: return 3;
			case Header:  return 1;

			case CPUTimeOther:
			case CPUTime:
			case None: default: return 0;
		}
	}

	@Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
			
		CpuStateEntry row;
		TextView mhzLine;
		TextView mhzLineGrey;
		TextView timeLine;
		TextView percentLine;
		ImageView iconHz;
		ProgressBar progressBar;		
		
		LayoutInflater inflater = activity.getLayoutInflater();
		
		// Each call inflates a new layout for the row's type; convertView is not used.
		View rowView = null;
		row = (CpuStateEntry) application.displayedRows.get(position);
		switch (row.type)
		{
		case Header:
			rowView = inflater.inflate(R.layout.my_row2_head, null, false);
			mhzLine = (TextView) rowView.findViewById(R.id.mhzLine);
			timeLine = (TextView) rowView.findViewById(R.id.timeLine);
			percentLine = (TextView) rowView.findViewById(R.id.percentLine);

			iconHz = (ImageView) rowView.findViewById(R.id.iconHz);
			iconHz.setImageResource(R.drawable.empty);

			// The expanded header uses word labels, and the compact one uses unit labels such as
			// "MHz" and "hh:mm:ss".
			mhzLine.setText(application.headerExpanded ? "Frequency" : "MHz");
			timeLine.setText(application.headerExpanded ? "Time" : "hh:mm:ss");
			percentLine.setText(application.headerExpanded ? "Pct" : "%");
			break;
		case CPUTime:
		case CPUTimeOther:
			rowView = inflater.inflate(R.layout.my_row2, null, false);
			mhzLine = (TextView) rowView.findViewById(R.id.mhzLine);
			mhzLineGrey = (TextView) rowView.findViewById(R.id.mhzLineGrey);
			timeLine = (TextView) rowView.findViewById(R.id.timeLine);
			percentLine = (TextView) rowView.findViewById(R.id.percentLine);

			iconHz = (ImageView) rowView.findViewById(R.id.iconHz);
			progressBar = (ProgressBar) rowView.findViewById(R.id.progressBar);
			
			if(row.type == RowType.CPUTime) {
				if(row.time > 0) iconHz.setImageResource(R.drawable.mhz_active);
				else iconHz.setImageResource(R.drawable.mhz_inactive);
				
				if(row.frequency > 0) {
					// Frequency is divided by 1000 for display in MHz, so 1512000 shows as "1512".
					mhzLine.setText(Long.toString(row.frequency / 1000));
					if(application.headerExpanded)  mhzLineGrey.setText(" MHz");
				}
				else 
					mhzLine.setText("Deep Sleep");
 
	    		timeLine.setText(formatTime(row.time));
	    		percentLine.setText(formatPercent(row, application.headerExpanded));
			} else if(row.type == RowType.CPUTimeOther) {
	    		mhzLine.setText("Other");
	    		timeLine.setText(formatTime(row.time));
	    		percentLine.setText(formatPercent(row, application.headerExpanded));
			}
		
			// The row marked current with nonzero time gets the highlighted bar and icon,
			// overriding the active or inactive icon chosen above.
			if(row.time != 0 && row.current) {
				progressBar.setProgressDrawable(application.getResources().getDrawable(R.drawable.pb_current));
				iconHz.setImageResource(R.drawable.mhz_current);
			}
			progressBar.setProgress(row.percent);
		
			break;
		case Info:
			rowView = inflater.inflate(R.layout.my_row_settings, null, false);

			TextView title = ((TextView) rowView.findViewById(R.id.firstLine));
			TextView subTitle = ((TextView) rowView.findViewById(R.id.secondLine));
			iconHz = (ImageView) rowView.findViewById(R.id.icon);
			iconHz.setImageResource(R.drawable.info);
			subTitle.setText("Tap for more info");			
			title.setText("Not supported :("); 
			break;
		case OPTIONS:
			rowView = inflater.inflate(R.layout.my_row_settings, null, false);
			
			subTitle = ((TextView) rowView.findViewById(R.id.secondLine));
			subTitle.setText("Settings");			
			break;
		}
		return rowView;
    }
    
	@Override
	public final int getViewTypeCount() {
		return 4;
	}
}
