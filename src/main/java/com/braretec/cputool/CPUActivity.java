/*
 * Shows a dashboard of CPU, frequency, battery and memory details and rebuilds it about once a
 * second. refreshInfo clears the table layout and re-adds every row from sysfs and procfs reads,
 * the sticky battery broadcast, ActivityManager memory info and CPU state data loaded by the
 * application object. onResume starts a refresh loop through RefreshHandler2, which calls
 * refreshInfo and then schedules the next call. onPause removes pending refresh messages, which
 * ends the loop. The governor and CPU model are read once and kept in static fields, and the
 * core-count label is kept per instance.
 */
package com.braretec.cputool;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.regex.Pattern;

public class CPUActivity extends Activity
//=======================================
{
	boolean paused = true;
	/**
	 * Charging-animation step that persists between refreshes; it is advanced in the charging
	 * branch of refreshInfo.
	 */
	int chargingFrame = 0;
	/**
	 * Chooses the scaling used for the memory rows; any value other than 1 to 3 falls into the
	 * bytes branch.
	 */
	int memoryUnit = 2; // 0 - bytes, 1 - KB, 2 - MB, 3 - GB

	private void scheduleRefresh(long delayMillis)
	//--------------------------------------
	{
		// Every refresh message uses the what code MESSAGE_REFRESH, so onPause can remove them all
		// with one call.
		refreshHandler.sendMessageDelayed(refreshHandler.obtainMessage(MESSAGE_REFRESH, 0, 0), delayMillis);
	}

	final void scheduleNextRefresh()
	//------------------------------
	{
		// The delay counts from the end of a refresh, so the real period is 999 ms plus the time
		// refreshInfo takes.
		scheduleRefresh(999);
	}

	/**
	 * The handler holds this activity only through a weak reference (see RefreshHandler2).
	 */
	Handler refreshHandler = new RefreshHandler2(this);
	View.OnClickListener infoClickListener = new ImperialUnitsClickListener(this);
	View.OnClickListener memoryClickListener = new CycleModeClickListener(this);
	View.OnClickListener speedClickListener = new RefreshClickListener(this);
	/**
	 * Package opened or offered by launchBenchmark and checked when labelling the memory speed
	 * row.
	 */
	String benchmarkPackage = "com.braretec.sdbench";
	String coreCountLabel = null;

	/**
	 * Any exception from getPackageInfo, such as NameNotFoundException, is treated as not
	 * installed.
	 */
	private boolean isPackageInstalled(String packagename)
	//----------------------------------------------------
	{
		PackageManager pm = getPackageManager();
		try
		{
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
		}
		catch (Exception e)
		{
			return false;
		}
		return true;
	}

	// starts the benchmark app, or opens its store page if it is not installed
	void launchBenchmark()
	//--------------------
	{
		if (isPackageInstalled(benchmarkPackage))
		{
			try
			{
				startActivity(getPackageManager().getLaunchIntentForPackage(benchmarkPackage));
			}
			catch (Exception e) { ; } // error ignored
		}
		else
		{
			try
			{
				// The market: URI is tried first; if startActivity throws because nothing handles
				// it, the https store page is tried next.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + benchmarkPackage)));
			}
			catch (Exception e)
			{
				try
				{
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + benchmarkPackage)));
				}
				catch (Exception e1) { ; } // error ignored
			}
		}
	}

	public void myOnClick(View v) // only for XML layout button
	//-------------------------
	{
	}

	/**
	 * Divides by 10 until the value is at most 100, bringing readings given in tenths or smaller
	 * into degrees. Example: 315 becomes 31.5, and 1234 becomes 12.34. Values of 100 or less,
	 * including negatives, are returned unchanged.
	 */
	private static float scaleDown(float f)
	//-----------------------------
	{
		while (f > 100)
			f /= 10;

		return f;
	}

	/**
	 * Maps a percentage to the step used in battery image names. Example: 87 gives 90, exactly 95
	 * gives 90, 3 gives 1 and 0 gives 0. Any negative value gives -1.
	 */
	private static int batteryLevelBucket(float f)
	//--------------------------------------------
	{
		if (f > 95) return 100;
		if (f > 85) return 90;
		if (f > 75) return 80;
		if (f > 65) return 70;
		if (f > 55) return 60;
		if (f > 45) return 50;
		if (f > 35) return 40;
		if (f > 25) return 30;
		if (f > 15) return 20;
		if (f > 5) return 10;
		if (f > 0) return 1;
		if (f < 0) return -1; // no valid level
		return 0;
	}

	private int getDrawableId(String imageName)
	//-----------------------------------------
	{
		// The resource is looked up by name at runtime; getIdentifier returns 0 when no drawable
		// has that name.
		return this.getResources().getIdentifier(imageName, "drawable", "com.braretec.cputool");
	}

	private static String formatMhz(long l) // l is in KHz
	//--------------------------------
	{
		// Integer division truncates: 1512000 kHz gives "1512", and anything under 1000 kHz gives
		// "0".
		return Long.toString(l / 1000);
	}

	/**
	 * Static, so these values are read once per process and reused by later instances of the
	 * activity.
	 */
	static String cpuModel = null;
	static String governor = null;

	final boolean isImperialUnits()
	//-----------------------------
	{
		// When the preference has never been set, imperial units are used.
		return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("checkBoxImperialUnits", true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	//---------------------------------------------
	{
		super.onCreate(savedInstanceState);

		MyApplication myApp = (MyApplication)getApplication();
		myApp.trackPageView("/cpu/");

		setContentView(R.layout.cpu_layout);

		// Fills the table once before onResume starts the timed refreshes.
		refreshInfo();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	//-------------------------------------------
	{
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main_menu, menu);

		return true;
	}

	@Override
	protected void onResume()
	//-------------------------------------------
	{
		super.onResume();

		try
		{
			paused = false;
			// The first refresh comes after 100 ms, and from then on each refresh schedules the
			// next.
			scheduleRefresh(100);
		}
		catch (Exception e) { ; } // error ignored
	}

	@Override
	protected void onPause()
	//----------------------
	{
		super.onPause();

		try
		{
			paused = true;
			// Only handleMessage schedules new refreshes, so removing the pending message stops
			// the loop.
			refreshHandler.removeMessages(MESSAGE_REFRESH);
		}
		catch (Exception e) { ; } // error ignored
	}

	@Override
	public void onBackPressed()
	//-------------------------
	{
		MyApplication myApp = (MyApplication)getApplication();

		myApp.exitWithRating(this);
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

		return true;
	}

	private int countCores()
	//----------------------
	{
		int result = 1; // if getting # of cores fails, then 1 core
		try
		{
			File dir = new File("/sys/devices/system/cpu/");
			// listFiles returns null if the directory cannot be listed; the resulting exception is
			// caught and the count stays 1. If no entry passes the filter, the count is 0.
			result = dir.listFiles(new CpuDirFilter(this)).length;
		}
		catch (Exception e) { ; } // error ignored

		return result;
	}

	/**
	 * Returns {total, free, buffers, cached} in bytes, taken from the first four lines of
	 * /proc/meminfo other than MemAvailable (values there are in kB).
	 */
	private static long [] readMemInfo()
	//----------------------------------
	{
		// Each line is appended after a space, so the split gives an empty first element and then
		// label, value and "kB" for each line. Example: " MemTotal: 3800000 kB MemFree: 200000 kB"
		// splits into ["", "MemTotal:", "3800000", "kB", "MemFree:", "200000", ...], so the values
		// sit at 2, 5, 8 and 11.
		String concatInfo = ""; // first lines of the file
		long tempTotal = 0, tempFree = 0,
			tempBuffers = 0, tempCached = 0;

		try // some error may happen
		{
			FileReader fReader = new FileReader("/proc/meminfo");
			BufferedReader bReader = new BufferedReader(fReader, 8192);

			final int linesToRead = 4;
			for (int i = 0; i < linesToRead; i++)
			{
				String temp = bReader.readLine();
				// A single MemAvailable line is skipped by reading the line after it in its place.
				if (temp != null && temp.startsWith("MemAvailable:")) // newer kernels, before Buffers
					temp = bReader.readLine();
				if (temp != null)
					concatInfo += " " + temp;
				else
					break;
			}

			String [] rowsInMeminfo = concatInfo.split("\\s+");

			tempTotal = Long.valueOf(rowsInMeminfo[2]).intValue();
			tempFree  = Long.valueOf(rowsInMeminfo[5]).intValue();
			if (rowsInMeminfo.length > 10)
			{
				tempBuffers = Long.valueOf(rowsInMeminfo[8]).intValue();
				tempCached  = Long.valueOf(rowsInMeminfo[11]).intValue();
			}
			else
				tempBuffers = 0;

			bReader.close();
		}
		catch (IOException e)
		{
			// the fields not read stay 0
		}

		// /proc/meminfo reports kB, so each value is multiplied by 1024 to give bytes.
		return new long[] { tempTotal*1024, tempFree*1024, tempBuffers*1024, tempCached*1024 };
	}

	private void addSpacerRow()
	//-------------------------
	{
		MyApplication myApp = (MyApplication)getApplication();
		LinearLayout table = (LinearLayout)findViewById(R.id.table);
		// Inflating with the table as parent but not attached gives the row proper layout params
		// before addView.
		LinearLayout row = (LinearLayout)LayoutInflater.from(myApp).inflate(R.layout.cpu_layout_row_small, table, false);
		table.addView(row);
	}

	private LinearLayout addRow(String key, String value, boolean lastItem)
	//---------------------------------------------------------------------
	{
		MyApplication myApp = (MyApplication)getApplication();
		LinearLayout table = (LinearLayout)findViewById(R.id.table);
		LinearLayout row = (LinearLayout)LayoutInflater.from(myApp).inflate(R.layout.cpu_layout_row, table, false);

		TextView leftText = (TextView)row.findViewById(R.id.left_text);
		TextView rightText = (TextView)row.findViewById(R.id.right_text);
		leftText.setText(key);
		rightText.setText(value);
		if (lastItem)
			((LinearLayout)row.findViewById(R.id.line)).setVisibility(View.INVISIBLE);
		table.addView(row);

		return row;
	}

	private void addImageRow(int imageId, String text)
	//------------------------------------------------
	{
		MyApplication myApp = (MyApplication)getApplication();
		LinearLayout table = (LinearLayout)findViewById(R.id.table);
		LinearLayout row = (LinearLayout)LayoutInflater.from(myApp).inflate(R.layout.cpu_layout_row_img, table, false); // LinearLayout, not TextView!

		ImageView image = (ImageView)row.findViewById(R.id.left_img);
		TextView rightText = (TextView)row.findViewById(R.id.right_text);
		rightText.setText(text);
		image.setImageResource(imageId);
		table.addView(row);
	}

	final void refreshInfo()
	//----------------------
	{
		LinearLayout table = (LinearLayout)findViewById(R.id.table);
		// Each refresh rebuilds every row, so listeners are attached again to the new row views
		// each time.
		table.removeAllViews(); // all items will be created

		MyApplication myApp = (MyApplication)getApplication();

		// rawCpuTimes is reloaded before the loop below reads it. A negative RAM speed is treated
		// as unavailable and leads to the "Tap to ..." labels.
		myApp.loadCpuTimes();
		float memSpeed = myApp.getRamSpeed();
		boolean speedError = memSpeed < 0;

		// uptimeMillis leaves out time spent in deep sleep, and elapsedRealtime includes it.
		String upTime = CpuListAdapter.formatTime(SystemClock.uptimeMillis());
		String bootTime = CpuListAdapter.formatTime(SystemClock.elapsedRealtime());
		String minFreq = "";
		String maxFreq = "";
		String currentFreq = "";
		String unusedFreq = "";
		long min_freq = -1;
		long max_freq = -1;
		String activeFreq = "";
		String mostActiveFreq = "";
		String str = "";
		long hottestTime = -1;
		String hottestFreq = "";
		String deepSleep = "";

		// The list is walked from its end. An entry with frequency 0 is deep sleep. activeFreq
		// keeps the first entry with time above 1000 that is met, and mostActiveFreq keeps the
		// last one, so the two bound the used range in list order.
		for (int iRaw = myApp.rawCpuTimes.size() - 1; iRaw >= 0; iRaw--)
		{
			CpuStateEntry cse = (CpuStateEntry)myApp.rawCpuTimes.get(iRaw);
			if (cse.type == RowType.CPUTime)
			{
				if (cse.frequency != 0) // not deep sleep
				{
					// Ties keep the entry met first, which is the one later in the list.
					if (cse.time > hottestTime)
					{
						hottestTime = cse.time;
						hottestFreq = formatMhz(cse.frequency) + " MHz" + " " + "\u00b7" + " " + CpuListAdapter.formatTime(cse.time);
					}

					str = formatMhz(cse.frequency);
					// An empty minFreq or maxFreq string means no frequency has been recorded yet.
					if (minFreq.length() == 0 || cse.frequency < min_freq)
					{
						min_freq = cse.frequency;
						minFreq = str;
					}
					if (maxFreq.length() == 0 || cse.frequency > max_freq)
					{
						max_freq = cse.frequency;
						maxFreq = str;
					}
					if (activeFreq.length() == 0 && cse.time > 1000) // 1000 - filter out rarely used frequencies
						activeFreq = str;
					if (cse.time > 1000)
						mostActiveFreq = str;

					// Every entry flagged current is appended, separated by commas.
					if (cse.current)
						currentFreq += (currentFreq.length() == 0 ? "" : ", ") + formatMhz(cse.frequency);

					if (cse.time == 0)
						unusedFreq += (unusedFreq.length() == 0 ? "" : ", ") + formatMhz(cse.frequency);
				}
				else // deep Sleep
					deepSleep = CpuListAdapter.formatTime(cse.time);
			}
		}

		String freqRange = "";
		// active range, shown only if it differs from the min-max range
		if (activeFreq.length() > 0 && !(mostActiveFreq.equals(activeFreq))
			&& (!activeFreq.equals(minFreq) || !mostActiveFreq.equals(maxFreq)))
		{
			freqRange += activeFreq + " - " + mostActiveFreq + " MHz";
		}

		// min-max freq to display
		str = "";
		if (minFreq.length() > 0)
			str += minFreq + " - ";
		else
			str += "0 - ";
		if (maxFreq.length() > 0)
			str += maxFreq;
		else
			str += "?";
		str += " MHz";
		String minMaxFreq = str;

		// Falling back to minMaxFreq makes the later equals check skip the "Active" row.
		if (freqRange.length() == 0)
			freqRange = minMaxFreq;
		if (unusedFreq.length() > 0)
			str = unusedFreq + " MHz";
		else
			str = "-";
		unusedFreq = str;
		if (currentFreq.length() > 0)
			currentFreq = currentFreq + " MHz";
		else
			currentFreq = "-";

		String currentFrequency = MyApplication.readCpuFrequency();

			// governor
		if (governor == null) // one time
		{
			String path = "/sys/devices/system/cpu/cpu0/cpufreq/scaling_governor";
			// An empty or whitespace-only file content becomes "unknown".
			if (((governor = MyApplication.readFileText(path).trim()).length()) == 0)
				governor = "unknown";
		}

			// model
		if (cpuModel == null) // one time
		{
			str = "/proc/cpuinfo";
			// The "model name" line is used unless its value is shorter than 5 characters, in
			// which case the "Processor" line is used. The word "Processor" and one adjoining
			// space are then removed in any case: "ARMv7 Processor rev 3" becomes "ARMv7 rev 3".
			if ((cpuModel = MyApplication.readPrefixedValue(str, "model name\t: ")).length() < 5)
				cpuModel = MyApplication.readPrefixedValue(str, "Processor\t: ");
			cpuModel = Pattern.compile(" Processor", Pattern.CASE_INSENSITIVE).matcher(cpuModel).replaceAll("");
			cpuModel = Pattern.compile("Processor ", Pattern.CASE_INSENSITIVE).matcher(cpuModel).replaceAll("");
		}

		// coreCountLabel
		if (coreCountLabel == null) // one time
		{
			int r = countCores();
			// Counts without a named label, such as 3, are shown as "3 cores".
			switch (r)
			{
				case 1: coreCountLabel = "Single-core"; break;
				case 2: coreCountLabel = "Dual-core"; break;
				case 4: coreCountLabel = "Quad-core"; break;
				case 6: coreCountLabel = "Hexa-core"; break;
				case 8: coreCountLabel = "Octa-core"; break;
				default: coreCountLabel = r + " cores"; break;
			}
		}

		boolean charging = false;
		float temperatureC;
		float temperatureF;
		float batteryLevel;
		float voltage;
		String batteryTech;
		boolean batteryPresent;
		String health;
		int iStatus;
		int iPlugged;
		boolean plugged = false;
		boolean imperial;

		// A null receiver only returns the current sticky ACTION_BATTERY_CHANGED intent; no
		// receiver stays registered.
		Intent batteryIntent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		// imperial - whether the user prefers to use imperial unit (SharedPreferences)
		imperial = isImperialUnits();
		// health
		switch (batteryIntent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1))
		{
			case BatteryManager.BATTERY_HEALTH_UNKNOWN: health = "Unknown"; break;
			// Good health, like unlisted codes, gives an empty string, which hides the Condition
			// row and makes Type the last row.
			case BatteryManager.BATTERY_HEALTH_GOOD:    health = "";        break;
			case BatteryManager.BATTERY_HEALTH_OVERHEAT:health = "Overheat";break;
			case BatteryManager.BATTERY_HEALTH_DEAD:    health = "Dead";    break;
			case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:health = "Overvoltage";break;
			case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:health = "Failure";break;
			case BatteryManager.BATTERY_HEALTH_COLD:    health = "Cold";    break;
			default:                                    health = "";        break;
		}
		// temperature
		temperatureC = batteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
		// The temperature extra is in tenths of a degree: 315 becomes 31.5 °C, which is 88.7 °F. A
		// missing extra stays -1 and is not scaled.
		if (temperatureC > 0)
			temperatureC = scaleDown(temperatureC);
		temperatureF = (temperatureC * 9 / 5) + 32;
		// level
		batteryLevel = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
		float batteryScale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
		// A valid reading becomes a percentage: level 45 with scale 50 gives 90.0.
		if (batteryLevel < 0 || batteryScale < 0) // invalid battery info
			batteryLevel = -1;
		else
			batteryLevel = (batteryLevel * (100.0f/batteryScale));
		// voltage
		voltage = batteryIntent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
		// A missing extra (-1) also passes this test and becomes -1000, which the voltage > 0
		// check later hides; a reading of 4 becomes 4000 mV.
		if (voltage < 10) // if below 10, voltage is in Volts; should be in mV
			voltage *= 1000;
		// technology
		batteryTech = batteryIntent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
		batteryPresent = batteryIntent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
		// No battery or no technology string gives "None". Below, known abbreviations are mapped
		// case-insensitively to full names, and any other string is shown unchanged.
		if (batteryTech == null || batteryPresent == false)
			batteryTech = "None";
		else
		{
			if (batteryTech.equalsIgnoreCase("Li-ion") || batteryTech.equalsIgnoreCase("LIB"))
				batteryTech = "Lithium-ion";
			else if (batteryTech.equalsIgnoreCase("Li-poly") || batteryTech.equalsIgnoreCase("Li-Pol")
				|| batteryTech.equalsIgnoreCase("LiPo") || batteryTech.equalsIgnoreCase("LIP")
				|| batteryTech.equalsIgnoreCase("PLI"))
			{
				batteryTech = "Lithium polymer";
			}
			else if (batteryTech.equalsIgnoreCase("Ni-MH") || batteryTech.equalsIgnoreCase("NiMH"))
				batteryTech = "Nickel–metal" + " " + "hydride";
			else if (batteryTech.equalsIgnoreCase("NiCd") || batteryTech.equalsIgnoreCase("Ni-Cd")
				|| batteryTech.equalsIgnoreCase("NiCad") || batteryTech.equalsIgnoreCase("Ni-Cad"))
			{
				batteryTech = "Nickel–cadmium";
			}
			else if (batteryTech.equalsIgnoreCase("NiZn") || batteryTech.equalsIgnoreCase("Ni-Zn"))
				batteryTech = "Nickel–zinc";
			else if (batteryTech.equalsIgnoreCase("LiFe") || batteryTech.equalsIgnoreCase("Li-Fe"))
				batteryTech = "Lithium-iron";
			else if (batteryTech.equalsIgnoreCase("LiFePO") || batteryTech.equalsIgnoreCase("Li-FePO"))
				batteryTech = "Lithium iron phosphate";
			else if (batteryTech.equalsIgnoreCase("LFP"))
				batteryTech = "Lithium ferrophosphate";
		}
		// The flag on the application object limits this page view to one per application
		// lifetime.
		if (!myApp.batteryTypeTracked)
		{
			myApp.batteryTypeTracked = true;
			myApp.trackPageView("/battery/type/" + batteryTech + "/");
		}
		// status
		iStatus = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
		if (iStatus == BatteryManager.BATTERY_STATUS_CHARGING)
		{
			charging = true;
		}
		// plugged
		iPlugged = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
		// The cases fall through, so AC, USB or wireless each set plugged; any other value,
		// including -1, leaves it false.
		switch (iPlugged)
		{
			case BatteryManager.BATTERY_PLUGGED_AC:
			case BatteryManager.BATTERY_PLUGGED_USB:
			case BatteryManager.BATTERY_PLUGGED_WIRELESS:
				plugged = true;
		}
		// readTemperature (CPU)
		float temperatureCPU = scaleDown(myApp.readTemperature());
		float temperatureCPU_F = ((temperatureCPU * 9) / 5 + 32);

		// informational rows
		addSpacerRow();
		addImageRow(R.drawable.cpu, "");
		addRow("CPU", cpuModel, false);
		if (currentFrequency.length() > 0)
			addRow("Speed", currentFrequency + " " + "\u00b7" + " " + coreCountLabel, false);
		else
			addRow("Cores", coreCountLabel, false);
		LinearLayout governorLayy = addRow("Governor", governor, false);
		LinearLayout cpuTemperatureLayy = null;
		// The CPU temperature row is added only when the scaled reading is above -1000.
		if (temperatureCPU > -1000)
			cpuTemperatureLayy = addRow("Temperature", imperial ? String.format(Locale.US, "%.1f \u2109", temperatureCPU_F) : String.format(Locale.US, "%.1f \u2103", temperatureCPU), false);
		LinearLayout cpuLayy = addRow("Since boot", bootTime, false);
		addRow("Uptime", upTime, false);
		addRow("Deep Sleep", deepSleep, true);

		addSpacerRow();
		addImageRow(R.drawable.mhz_active, "");
		addRow("Frequencies", minMaxFreq, false);
		if (!freqRange.equals(minMaxFreq))
			addRow("Active", freqRange, false);
		addRow("Current", currentFreq, false);
		addRow("Most used", hottestFreq, false);
		addRow("Unused", unusedFreq, true);

		addSpacerRow();
		if (batteryPresent == false)
			addImageRow(R.drawable.bx, "");
		else
		{
			int image;
			int batLevel = batteryLevelBucket(batteryLevel);
			// An invalid level (bucket -1) is shown with the full-battery image.
			if (batLevel == -1)
				addImageRow(R.drawable.b100, "");
			else
			{
				if (charging)
				{
					// charging animation
					if (chargingFrame == 0)
						chargingFrame += 1;
					else if (chargingFrame == 1)
						chargingFrame += 6;
					else
						chargingFrame += 10;

					if (chargingFrame > 100)
						chargingFrame = batLevel;
					chargingFrame = batteryLevelBucket(chargingFrame);

					image = getDrawableId("c" + chargingFrame);
				}
				else
					image = getDrawableId("b" + batLevel);

				addImageRow(image, "");
			}
		}

		// Whole values print without decimals: 90.0 gives "90%" and 87.5 gives "87.5%".
		str = "" + (batteryLevel == (int)batteryLevel ? (String.format("%d", (int)batteryLevel)) : String.format(Locale.US, "%.1f", batteryLevel)) + "%";
		if (charging)
			str += " " + "\u00b7" + " " + "Charging";
		else
			if (plugged)
				str += " " + "\u00b7" + " " + "Plugged in";

			LinearLayout batteryLevelLayy = addRow("Battery", str, false);

			LinearLayout batteryTempLayy = addRow("Temperature", imperial ? String.format(Locale.US, "%.1f \u2109", temperatureF) : String.format(Locale.US, "%.1f \u2103", temperatureC), false);

			LinearLayout voltageLayy = null;
			if (voltage > 0)
				voltageLayy = addRow("Voltage", String.format(Locale.US, "%d mV", (int)voltage), false);
			// Type is the last row unless a Condition row follows it.
			addRow("Type", batteryTech, health.length() == 0);

			if (health.length() > 0)
				addRow("Condition", health, true);

			// add infoClickListener
			if (cpuTemperatureLayy != null)
			{
				cpuTemperatureLayy.setOnClickListener(infoClickListener);
				governorLayy.setOnClickListener(infoClickListener);
				cpuLayy.setOnClickListener(infoClickListener);
			}
			batteryTempLayy.setOnClickListener(infoClickListener);
			batteryLevelLayy.setOnClickListener(infoClickListener);
			if (voltageLayy != null)
				voltageLayy.setOnClickListener(infoClickListener);

			// memory

			String memoryUnitStr = " bytes";
			long memTotal, memCached;
			long [] memInfo = readMemInfo();
			memTotal = memInfo[0];
			// Cache is buffers plus cached from /proc/meminfo, while free memory comes from
			// ActivityManager's availMem.
			memCached = memInfo[2] + memInfo[3]; // buffers + cached

			ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
			ActivityManager activityManager = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
			activityManager.getMemoryInfo(mi);

			addSpacerRow();
			addImageRow(R.drawable.memory, "");

			// convert memory values to memoryUnit
			long ram = memTotal, ramFree = mi.availMem, ramCached = memCached;
			float ramSpeed = memSpeed;
			// Sizes start in bytes, and the RAM speed is treated as MB/s: it is unchanged for MB,
			// ×1024 for KB, ×1024² for bytes and ÷1024 for GB. In the GB case the sizes stay in
			// bytes for the float formatting below.
			switch (memoryUnit)
			{
				case 1: // KB
					ram = ram / 1024;
					ramFree = ramFree / 1024;
					ramCached  = ramCached / 1024;
					ramSpeed *= 1024;
					memoryUnitStr = " KB";
					break;

				case 2: // MB
					ram = ram / 1024 / 1024;
					ramFree = ramFree / 1024 / 1024;
					ramCached  = ramCached / 1024 / 1024;
					memoryUnitStr = " MB";
					break;

				case 3: // GB
					memoryUnitStr = " GB";
					ramSpeed /= 1024;
					break;

				default: // bytes
					ramSpeed *= 1024;
					ramSpeed *= 1024;
					break;
			}
			String ramStr, ramFreeStr, ramCachedStr, ramSpeedStr;
			// Example: 3,984,588,800 bytes divided by 1024³ formats as "3.71".
			if (memoryUnit == 3) // GB
			{
				ramStr = String.format(Locale.US, "%.2f", (float)ram / 1024 / 1024 / 1024);
				ramFreeStr = String.format(Locale.US, "%.2f", (float)ramFree / 1024 / 1024 / 1024);
				ramSpeedStr = String.format(Locale.US, "%.2f", ramSpeed);
				ramCachedStr = String.format(Locale.US, "%.2f", (float)ramCached / 1024 / 1024 / 1024);
			}
			else
			{
				ramStr = myApp.numberFormat.format(ram);
				ramFreeStr = myApp.numberFormat.format(ramFree);
				ramSpeedStr = myApp.numberFormat.format((long)ramSpeed);
				ramCachedStr = myApp.numberFormat.format(ramCached);
			}

			// The percentages use the already-scaled values, so in KB and MB they are based on
			// truncated numbers.
			int freePct = (int)(ramFree * 100.0f / ram);
			String ramFreePercentText = "" + freePct;
			String ramCachedPercentText = "" + ((int)(100.0f * ramCached / ram));

			// add on the screen
			LinearLayout ramLayy, ramCachedLayy = null, ramFreeLayy;
			ramLayy = addRow("RAM", ramStr + memoryUnitStr, false);
			if (ramCached > 0)
				ramCachedLayy = addRow("Cache", ramCachedStr + memoryUnitStr + " " + "\u00b7" + " " + ramCachedPercentText + "%", false);
			ramFreeLayy = addRow("Free", ramFreeStr + memoryUnitStr + " " + "\u00b7" + " " + ramFreePercentText + "%", false);

			ramLayy.setOnClickListener(memoryClickListener);
			ramFreeLayy.setOnClickListener(memoryClickListener);
			if (ramCachedLayy != null)
				ramCachedLayy.setOnClickListener(memoryClickListener);

			LinearLayout ramSpeedLayy;
			// When the speed is unavailable, the label depends on whether the benchmark app is
			// installed. The speed row gets speedClickListener in every case.
			if (speedError)
				if (isPackageInstalled(benchmarkPackage))
					ramSpeedLayy = addRow("Speed", "Tap to benchmark", true);
				else
					ramSpeedLayy = addRow("Speed", "Tap to install", true);
			else
				ramSpeedLayy = addRow("Speed", ramSpeedStr + memoryUnitStr + "/s", true);

				ramSpeedLayy.setOnClickListener(speedClickListener);

		} // refreshInfo

	/**
	 * Message code shared by scheduleRefresh and the removeMessages call in onPause.
	 */
	final static int MESSAGE_REFRESH = 77;

	/**
	 * Static nested class with a weak reference, so queued messages do not hold the activity. If
	 * the activity has been collected, the message is dropped and the loop ends.
	 */
	static class RefreshHandler2 extends Handler
	//===========================================
	{
		private WeakReference<CPUActivity> topActivityWeakRef;

		public RefreshHandler2(CPUActivity topActivity)
		//---------------------------------------------
		{
			topActivityWeakRef = new WeakReference<CPUActivity>(topActivity);
		}

		@Override
		public void handleMessage(Message msg)
		//------------------------------------
		{
			CPUActivity topActivity = topActivityWeakRef.get();
			if (topActivity == null)
				return;

			topActivity.refreshInfo();
			// The next refresh is scheduled only after this one finishes, so refreshes never
			// overlap.
			topActivity.scheduleNextRefresh();
		}
	};

}
