/*
 * Holds process-wide state for the app: it reads per-frequency CPU time counters from sysfs, turns
 * them into the rows the list screen shows, and builds device, OS, CPU-frequency and temperature
 * text. onCreate loads preferences, sets up the tracker and builds the first row lists. Later
 * calls to loadCpuTimes rebuild both lists and compare them with the previous ones to mark the
 * rows whose time grew most. Static helpers cache device names and the CPU frequency in static
 * fields, so the first call does the reading and later calls return the stored text.
 */
package com.braretec.cputool;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MyApplication extends Application {

  /**
   * Filled by initDeviceNames. An empty string means not loaded yet, so getManufacturer, getModel
   * and getDeviceTitle retry the load while it stays empty.
   */
  protected static String manufacturerName = "";
  protected static String modelName = "";
  /**
   * Text placed between manufacturer and model in getDeviceTitle; empty means no variant is shown.
   */
  protected static String deviceVariant = "";
  /**
   * "xxx" marks the frequency as not read yet. readCpuFrequency replaces it with its formatted
   * result, including "" after a failed parse, so the read happens once per process.
   */
  static String cpuFrequencyText = "xxx";

  protected com.google.android.apps.analytics.j tracker;

  /**
   * Entries from time_in_state plus the frequency-0 sleep entry, sorted. loadCpuTimes keeps the
   * previous list to compute growth.
   */
  public List rawCpuTimes;
  /**
   * Rows for the list: a header, visible entries, an optional combined "other" row and a trailing
   * options row. When the counters can't be read, it holds a single Info row instead.
   */
  public List displayedRows;
  /**
   * Frequencies the user has hidden; loadCpuTimes folds their time into the "other" row. It must
   * be non-null before loadCpuTimes runs, which onCreate ensures.
   */
  public List hiddenIds;
  public boolean headerExpanded = true;
  public boolean showAllEntries = false;
  /**
   * Sum of the times moved into the "other" row by the last successful loadCpuTimes.
   */
  public long otherTimeTotal = 0;
  protected DecimalFormat numberFormat;

  protected boolean settingsChanged = false;
  protected boolean refreshRequested = false;

  protected boolean autoSubmitStats = true;
  protected boolean autoRedraw = true;
  // rate dialog
  protected boolean rateDialogEnabled = false;
  /**
   * Compared with a random 0..99 in exitWithRating. 0 never shows the dialog; otherwise the dialog
   * appears with a chance of (100 - rateThreshold) percent, so 70 gives 30 percent, and 100 or
   * more never shows it.
   */
  protected int rateThreshold = 0;
  // rate dialog texts
  protected String rateDialogTitle = "";
  protected String rateDialogMessage = "";
  protected String rateDialogPositiveText = "";
  protected String rateDialogNegativeText = "";
  protected String rateDialogLink = "";
  protected boolean batteryTypeTracked = false;
  /**
   * Once true, exitWithRating finishes the activity without drawing or showing the dialog.
   */
  boolean rateDialogDismissed = false;

  /**
   * Set by readTemperature for the file it picked: 0 means the file holds whole degrees, 1 means
   * tenths of a degree.
   */
  int tempScale = 0;


  protected static void openFeedback(Activity activity) {
    Intent intent = new Intent(activity, SendFeedback.class);
    activity.startActivity(intent);
  }

  /**
   * Does nothing while autoSubmitStats is off; otherwise it makes sure the tracker exists before
   * passing it the three strings.
   */
  private void trackEvent(String category, String action, String label) {
    if (autoSubmitStats) {
      initTracker();
      tracker.a(category, action, label);
    }
  }

  /**
   * Fills the list from cpu0's time_in_state, where each line is a frequency and a time separated
   * by one space, then adds a frequency-0 entry for time spent asleep. On an I/O error it returns
   * false and leaves any rows already read in the list; loadCpuTimes clears them.
   */
  private static boolean readTimeInState(List table) {
    try {
      FileInputStream fstream = new FileInputStream("/sys/devices/system/cpu/cpu0/cpufreq/stats/time_in_state");
      InputStreamReader in = new InputStreamReader(fstream);
      BufferedReader br = new BufferedReader(in);
      String readLine;

      do {
        readLine = br.readLine();
        if (readLine == null) break;
        String pair[] = readLine.split(" ");
        // frequency and time
        long p0 = Integer.parseInt(pair[0]);
        long p1 = Long.parseLong(pair[1]);
        table.add(new CpuStateEntry(p0, p1));
      } while (true);
      fstream.close();


      // code below is about pure time of sleeping
      long elapsedFull = SystemClock.elapsedRealtime();
      // elapsedRealtime counts deep sleep and uptimeMillis doesn't, so their difference is sleep
      // time in ms, which is then divided into 10 ms ticks. For example, 100000 - 60000 = 40000 ms
      // gives 4000.
      long elapsedWorking = SystemClock.uptimeMillis();
      long tickTime = 10;
      long sleep = (elapsedFull - elapsedWorking) / tickTime;
      table.add(new CpuStateEntry(0, sleep));

    }
    catch (IOException e) {
      return false;
    }

    // Sorts in the reverse of CpuStateEntry's natural ordering. This order decides which row ends
    // up last, which loadCpuTimes checks when placing the "other" row.
    Collections.sort(table, Collections.reverseOrder());
    return true;
  }

  /**
   * Opens settings for a result with request code 777, so the calling activity's onActivityResult
   * sees that code when the settings screen closes.
   */
  protected static void openSettings(Activity activity) {
    Intent intent = new Intent(activity, MySettings.class);
    // request code
    activity.startActivityForResult(intent, 777);
  }

  protected static String getManufacturer() {
    if (manufacturerName.length() == 0)
      initDeviceNames();
    return manufacturerName;
  }

  protected static String getModel() {
    if (modelName.length() == 0)
      initDeviceNames();
    return modelName;
  }

  protected static String getCpuFrequency() {
    return readCpuFrequency();
  }

  /**
   * Uses the first three characters of the release to pick a code name, so "4.4.2" gives "Android
   * 4.4.2 · KitKat". Releases shorter than three characters or not in the table, such as "10",
   * give just "Android 10".
   */
  protected static String getAndroidVersion() {
    String currentVersion = "Android " + Build.VERSION.RELEASE;
    String release = Build.VERSION.RELEASE.length() >= 3
            ? Build.VERSION.RELEASE.substring(0, 3) : Build.VERSION.RELEASE;
    String versionName = "";
    if (release.equals("1.5")) {
      versionName = "Cupcake";
    } else if (release.equals("1.6")) {
      versionName = "Donut";
    } else if (release.equals("2.0")) {
      versionName = "Eclair";
    } else if (release.equals("2.1")) {
      versionName = "Eclair";
    } else if (release.equals("2.2")) {
      versionName = "Froyo";
    } else if (release.equals("2.3")) {
      versionName = "Gingerbread";
    } else if (release.equals("3.0")) {
      versionName = "Honeycomb";
    } else if (release.equals("3.1")) {
      versionName = "Honeycomb";
    } else if (release.equals("3.2")) {
      versionName = "Honeycomb";
    } else if (release.equals("4.0")) {
      versionName = "Ice Cream Sandwich";
    } else if (release.equals("4.1")) {
      versionName = "Jelly Bean";
    } else if (release.equals("4.2")) {
      versionName = "Jelly Bean";
    } else if (release.equals("4.3")) {
      versionName = "Jelly Bean";
    }
    else if (release.equals("4.4")) {
      versionName = "KitKat";
    }
    if (versionName.length() > 0) {
      currentVersion += " · " + versionName;
    }
    return currentVersion;
  }

  /**
   * Builds "manufacturer [variant] model · frequency". With an empty variant the two names are
   * joined by one space, and the frequency part is left off when readCpuFrequency returns "".
   */
  protected static String getDeviceTitle() {
    String cpuFreq = readCpuFrequency();

    // loads the static device names if not yet done
    if (modelName.length() == 0)
      initDeviceNames();

    // variant between manufacturer and model
    String var_dev = deviceVariant;
    if (var_dev.length() == 0)
      var_dev = " ";
    else
      var_dev = " " + var_dev + " ";

    String result = getManufacturer() + var_dev + getModel();


    if (cpuFreq.length() > 0)
      result += " · " + cpuFreq;


    return result;
  }


  /**
   * Reads the whole file and joins its lines with no separator, so "a\nb" becomes "ab". An
   * unreadable file and an empty file both give "".
   */
  protected static String readFileText(String fileName) {
    // standard way of reading all contents of file with Java.
    try {
      FileInputStream fstream = new FileInputStream(fileName);
      InputStreamReader in = new InputStreamReader(fstream);
      BufferedReader br = new BufferedReader(in);
      String line = "";
      String readLine;
      do {
        readLine = br.readLine();
        if (readLine == null) break;
        line += readLine;
      } while (true);
      fstream.close();
      return line;
    }
    catch (IOException e) {
      return "";
    }
  }

  /**
   * Returns "" when no line matches, when the matching line equals the prefix, and when the file
   * can't be opened.
   */
  protected static String readPrefixedValue(String fileName, String prefix) {
    // returns the rest of the last line that starts with the prefix
    try {
      FileInputStream fstream = new FileInputStream(fileName);
      InputStreamReader in = new InputStreamReader(fstream);
      BufferedReader br = new BufferedReader(in);
      String value = "";
      String readLine;
      do {
        readLine = br.readLine();
        if (readLine == null) break;
        if (readLine.startsWith(prefix))
          value = readLine.substring(prefix.length());
      } while (true);
      fstream.close();
      return value;
    }
    catch (IOException e) {
      return "";
    }
  }

  /**
   * Runs cat on cpu0's scaling_max_freq, or on cpuinfo_max_freq when useCpuInfo is true, and
   * returns its trimmed output. An I/O error returns whatever was read so far, often "".
   */
  private static String readMaxCpuFrequency(boolean useCpuInfo) {
    // android way (goes through external process)
    String cpuInfoMax = "";
    String cmd[] = useCpuInfo ?
            new String[]{
                    "/system/bin/cat",
                    "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"} :
            new String[]{
                    "/system/bin/cat",
                    "/sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq"};
    try {
      ProcessBuilder cmdprocess = new ProcessBuilder(cmd);
      java.lang.Process process = cmdprocess.start();
      InputStream readStream = process.getInputStream(); //get the maximum
      byte[] read = new byte[1024];
      while (readStream.read(read) != -1) {
        // Each chunk is decoded as the full 1024-byte buffer. For short output the tail is zero
        // bytes, which trim at the return removes along with the newline, since both are at or
        // below the space character.
        cpuInfoMax = cpuInfoMax + new String(read);
      }
      readStream.close();
      process.destroy();
    } catch (IOException e) {
    }
    return cpuInfoMax.trim();
  }

  /**
   * The sysfs value is in kHz. "800000" becomes 800.0, below 1000, so "800 MHz". "1512000" becomes
   * 1512.0, so it is divided again and formatted as "1.51 GHz". Text that isn't an integer,
   * including "", gives "".
   */
  protected static String readCpuFrequency() {
    if (cpuFrequencyText.compareTo("xxx") != 0)
      return cpuFrequencyText;

    int freq = 0;
    String s;
    try {
      // 0 - scaling limit first, hardware limit as fallback
      s = readMaxCpuFrequency(false);
      if (s.length() == 0)
        s = readMaxCpuFrequency(true);
      // 1 - parse
      freq = Integer.parseInt(s);
      // 2 - kHz to MHz
      double f_value = freq / 1000.0;
      // 3 - format, convert to GHz if necessary
      if (f_value < 1000.) {
        s =
            String.format(Locale.US, "%.0f", f_value)
            + " MHz";
      }
      else {
        s =
            String.format(Locale.US, "%.2f", f_value / 1000.0)
            + " GHz";
      }
    }
    catch (NumberFormatException nfe) {
      s = "";
    }
    cpuFrequencyText = s;
    return s;
  }

  /**
   * Creates the tracker at most once and only while autoSubmitStats is on. trackEvent and
   * trackPageView call this before each use, so the tracker exists by then even if the setting was
   * switched on later.
   */
  private void initTracker() {
    // init GA
    if (autoSubmitStats && tracker == null) {
      tracker = com.google.android.apps.analytics.j.a();
      tracker.a("UA-00000000-1", this);
    }
  }

  /**
   * Capitalizes the first letter when the first two are both lower case ("abc" becomes "Abc",
   * "aBc" is unchanged), then maps known manufacturer spellings to one display form. Each check
   * ignores case and sees the value left by the checks above it. Finally it strips the
   * manufacturer from the front of the model and looks up the variant.
   */
  private static void initDeviceNames() {
    String mn = Build.MANUFACTURER;
    // first character upper convert
    if (mn.length() > 1) {
      char chars[] = mn.toCharArray();
      if (
              Character.isLowerCase(chars[0])
                      &&
                      Character.isLowerCase(chars[1])) {
        String first = ("" + chars[0]).toUpperCase();
        mn = first + mn.substring(1);
      }
    }
    manufacturerName = mn;
    // and model
    modelName = Build.MODEL;

    String manfTM = manufacturerName;

    if (manfTM.equalsIgnoreCase("LG Electronics")) manfTM = "LG";
    if (manfTM.equalsIgnoreCase("Dell Inc.")) manfTM = "Dell";
    if (manfTM.equalsIgnoreCase("Wayteq")) manfTM = "WayteQ";
    if (manfTM.equalsIgnoreCase("ASUS")) manfTM = "Asus";
    if (manfTM.equalsIgnoreCase("GOCLEVER")) manfTM = "Goclever";
    if (manfTM.equalsIgnoreCase("GOCLEVER TAB R83")) manfTM = "Goclever";
    if (manfTM.equalsIgnoreCase("GOCLEVER TAB R974")) manfTM = "Goclever";
    if (manfTM.equalsIgnoreCase("GOCLEVER TAB R975")) manfTM = "Goclever";
    if (manfTM.equalsIgnoreCase("Yulong")) manfTM = "YuLong";
    if (manfTM.equalsIgnoreCase("ADVAN_S5A")) manfTM = "Advan";
    if (manfTM.equalsIgnoreCase("3Q Qoo")) manfTM = "3Q";
    if (manfTM.equalsIgnoreCase("i-mobile Tinno")) manfTM = "i-mobile";
    if (manfTM.equalsIgnoreCase("FIREFLY_MOBILE")) manfTM = "Firefly";
    if (manfTM.equalsIgnoreCase("TP-LINK")) manfTM = "TP-Link";
    if (manfTM.equalsIgnoreCase("Gigabyte Technology Co., Ltd."))
      manfTM = "Gigabyte";
    if (manfTM.equalsIgnoreCase("Creative Technology Ltd")) manfTM = "Creative";
    if (manfTM.equalsIgnoreCase("Intel Corporation")) manfTM = "Intel";
    if (manfTM.equalsIgnoreCase("Manta")) manfTM = "Manta Multimedia";
    if (manfTM.equalsIgnoreCase("Texas_Instruments_Inc"))
      manfTM = "Texas Instruments";
    if (manfTM.equalsIgnoreCase("HTC-Desire")) manfTM = "HTC";
    if (manfTM.equalsIgnoreCase("HTC desire hd")) manfTM = "HTC";

    if (manfTM.equalsIgnoreCase("PIPO")) manfTM = "Pipo";
    if (manfTM.equalsIgnoreCase("ONDA")) manfTM = "Onda";
    if (manfTM.equalsIgnoreCase("OPPO")) manfTM = "Oppo";
    if (manfTM.equalsIgnoreCase("MIKI")) manfTM = "Miki";
    if (manfTM.equalsIgnoreCase("LAVA")) manfTM = "Lava";
    if (manfTM.equalsIgnoreCase("Alps tinno")) manfTM = "Alps";
    if (manfTM.equalsIgnoreCase("POLYTRON")) manfTM = "Polytron";
    if (manfTM.equalsIgnoreCase("WALTON")) manfTM = "Walton";
    if (manfTM.equalsIgnoreCase("PULID")) manfTM = "Pulid";
    if (manfTM.equalsIgnoreCase("CROSS A27")) manfTM = "Cross";
    if (manfTM.equalsIgnoreCase("CHERRY")) manfTM = "Cherry Mobile";
    if (manfTM.equalsIgnoreCase("CherryMobile")) manfTM = "Cherry Mobile";
    if (manfTM.equalsIgnoreCase("ADVAN")) manfTM = "Advan";
    if (manfTM.equalsIgnoreCase("3-Q")) manfTM = "3Q";
    if (manfTM.equalsIgnoreCase("NVIDIA")) manfTM = "NVidia";
    if (manfTM.equalsIgnoreCase("MOTO")) manfTM = "Motorola";
    if (manfTM.equalsIgnoreCase("FUJITSU MOBILE COMMUNICATIONS LIMITED"))
      manfTM = "Fujitsu";
    if (manfTM.equalsIgnoreCase("FUJITSU")) manfTM = "Fujitsu";
    if (manfTM.equalsIgnoreCase("KYOCERA")) manfTM = "Kyocera";
    if (manfTM.equalsIgnoreCase("KYOCERA Corporation")) manfTM = "Kyocera";
    if (manfTM.equalsIgnoreCase("PANASONIC")) manfTM = "Panasonic";
    if (manfTM.equalsIgnoreCase("SHARP")) manfTM = "Sharp";
    if (manfTM.equalsIgnoreCase("TOSHIBA")) manfTM = "Toshiba";
    if (manfTM.equalsIgnoreCase("HUAWEI")) manfTM = "Huawei";
    if (manfTM.equalsIgnoreCase("NIKON")) manfTM = "Nikon";
    if (manfTM.equalsIgnoreCase("LENOVO")) manfTM = "Lenovo";
    if (manfTM.equalsIgnoreCase("GPLUS")) manfTM = "GPlus";
    if (manfTM.equalsIgnoreCase("GIGABYTE")) manfTM = "Gigabyte";
    if (manfTM.equalsIgnoreCase("EMDOOR")) manfTM = "Emdoor";
    if (manfTM.equalsIgnoreCase("GIONEE")) manfTM = "Gionee";
    if (manfTM.equalsIgnoreCase("PANTECH")) manfTM = "Pantech";
    if (manfTM.equalsIgnoreCase("LGE")) manfTM = "LG";
    if (manfTM.equalsIgnoreCase("Lg")) manfTM = "LG";
    if (manfTM.equalsIgnoreCase("Lge")) manfTM = "LG";
    if (manfTM.equalsIgnoreCase("Zte")) manfTM = "ZTE";
    if (manfTM.equalsIgnoreCase("Samsng")) manfTM = "Samsung";
    if (manfTM.equalsIgnoreCase("Samsung GT-N7100")) manfTM = "Samsung";
    if (manfTM.equalsIgnoreCase("Samsung GT-I9500")) manfTM = "Samsung";
    if (manfTM.equalsIgnoreCase("SAMSUNG")) manfTM = "Samsung";
    if (manfTM.equalsIgnoreCase("Samsung Galaxy S V")) manfTM = "Samsung";
    if (manfTM.equalsIgnoreCase("Smasung")) manfTM = "Samsung";
    if (manfTM
            .equalsIgnoreCase("S.LSI Division, Samsung Electronics Co., Ltd."))
      manfTM = "Samsung";
    if (manfTM.equalsIgnoreCase("Sonyericsson")) manfTM = "Sony Ericsson";
    if (manfTM.equalsIgnoreCase("Sony Erricson")) manfTM = "Sony Ericsson";
    if (manfTM.equalsIgnoreCase("Sh!tEricsson")) manfTM = "Sony Ericsson";
    if (manfTM.equalsIgnoreCase("Sh!t Ericsson")) manfTM = "Sony Ericsson";
    if (manfTM.equalsIgnoreCase("Rony Ericsson")) manfTM = "Sony Ericsson";
    if (manfTM.equalsIgnoreCase("Sony Ericson")) manfTM = "Sony Ericsson";
    if (manfTM.equalsIgnoreCase("CROSS")) manfTM = "Cross";
    if (manfTM
            .equalsIgnoreCase("FUJITSU TOSHIBA MOBILE COMMUNICATIONS LIMITED"))
      manfTM = "Fujitsu";
    if (manfTM.equalsIgnoreCase("Dell Inc.")) manfTM = "Dell";
    if (manfTM.equalsIgnoreCase("DELL")) manfTM = "Dell";
    if (manfTM.equalsIgnoreCase("Dell Inc.")) manfTM = "Dell";
    if (manfTM.equalsIgnoreCase("TABULET")) manfTM = "Tabulet";
    if (manfTM.equalsIgnoreCase("Sony Xperia")) manfTM = "Sony";
    if (manfTM.equalsIgnoreCase("MODECOM")) manfTM = "Modecom";
    if (manfTM.equalsIgnoreCase("YIFANG")) manfTM = "Yifang";
    if (manfTM.equalsIgnoreCase("CHUWI V99")) manfTM = "Chuwi V99";
    if (manfTM.equalsIgnoreCase("DMTECH")) manfTM = "DmTech";
    if (manfTM.equalsIgnoreCase("Barnes&Noble")) manfTM = "Barnes & Noble";
    if (manfTM.equalsIgnoreCase("BarnesAndNoble")) manfTM = "Barnes & Noble";
    if (manfTM.equalsIgnoreCase("Bn")) manfTM = "Barnes & Noble";
    if (manfTM.equalsIgnoreCase("BN")) manfTM = "Barnes & Noble";
    if (manfTM.equalsIgnoreCase("BN LLC")) manfTM = "Barnes & Noble";
    if (manfTM.equalsIgnoreCase("Ibm")) manfTM = "IBM";
    if (manfTM.equalsIgnoreCase("ASSISTANT")) manfTM = "Assistant";
    if (manfTM.equalsIgnoreCase("ELIYA")) manfTM = "Eliya";
    if (manfTM.equalsIgnoreCase("CASIO")) manfTM = "Casio";
    if (manfTM.equalsIgnoreCase("CASIO COMPUTER CO., LTD.")) manfTM = "Casio";
    if (manfTM.equalsIgnoreCase("JIAYU")) manfTM = "Jiayu";
    if (manfTM.equalsIgnoreCase("MINIX")) manfTM = "Minix";
    if (manfTM.equalsIgnoreCase("HP")) manfTM = "Hewlett-Packard";
    if (manfTM.equalsIgnoreCase("VIMICRO")) manfTM = "Vimicro";
    if (manfTM.equalsIgnoreCase("Dell Inc")) manfTM = "Dell";

    if (manfTM.equalsIgnoreCase("My|phone")) manfTM = "MyPhone";

    // fix Sony
    if (manfTM.equalsIgnoreCase("Sony Corporation")) manfTM = "Sony";

    if (manfTM.equalsIgnoreCase("AIRIS")) manfTM = "Airis";
    if (manfTM.equalsIgnoreCase("WEXLER")) manfTM = "Wexler";
    if (manfTM.equalsIgnoreCase("SMALLART")) manfTM = "Smallart";
    if (manfTM.equalsIgnoreCase("MEDION")) manfTM = "Medion";
    if (manfTM.equalsIgnoreCase("HKPHONE")) manfTM = "HKphone";

    manufacturerName = manfTM;

    // extract variant
    String mTM = modelName;

    // prefix removal
    if (manfTM.length() < mTM.length()
            && mTM.substring(0, manfTM.length()).toLowerCase()
            .equals(manfTM.toLowerCase())) {
      // Only a model longer than the manufacturer and starting with it, ignoring case, is trimmed.
      // Manufacturer "Abc" and model "ABC-X1" leave "-X1"; the leading '-' or '_' is then dropped,
      // giving "X1".
      mTM = mTM.substring(manfTM.length()).trim();
      if (mTM.charAt(0) == '-' || mTM.charAt(0) == '_')
        mTM = mTM.substring(1);
      mTM = mTM.trim();
    }

    modelName = mTM;

    // The lookup gets the trimmed model and the normalized manufacturer, not the raw Build values.
    deviceVariant = DeviceMarketNames
            .getMarketName(mTM, manufacturerName);
  }

  /**
   * Clears every hidden frequency; rows reappear at the next loadCpuTimes.
   */
  protected final void resetHiddenIds() {
    hiddenIds = new ArrayList();
  }

  /**
   * The frequency is boxed and stored; its row moves into the "other" total at the next
   * loadCpuTimes.
   */
  protected final void hideId(long id) {
    hiddenIds.add(id);
  }

  /**
   * commit writes synchronously, so the value is stored when this returns.
   */
  protected final void saveBoolean(String key, boolean value) {
    SharedPreferences prefs = PreferenceManager
            .getDefaultSharedPreferences(this);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean(key, value);
    editor.commit();
  }

  /**
   * Hides the frequency of every CPUTime row whose time is 0. Hidden times go into the "other"
   * total and these add 0, so at the next loadCpuTimes the rows simply disappear.
   */
  protected final void hideZeroEntries() {
    for (int i = 0; i < displayedRows.size(); i++) {
      if ((
              (CpuStateEntry) displayedRows.get(i)).type ==
              RowType.CPUTime && ((CpuStateEntry) displayedRows.get(i)).time == 0) {
        hideId(((CpuStateEntry) displayedRows.get(i)).frequency);
      }
    }
  }

  /**
   * Same gating as trackEvent: nothing happens while autoSubmitStats is off.
   */
  protected final void trackPageView(String viewName) {
    if (autoSubmitStats) {
      initTracker();
      tracker.a(viewName);
    }
  }

  /**
   * Replaces both lists with fresh ones and keeps the old ones only to compute per-row growth
   * below. The first call sees null previous lists and skips growth.
   */
  protected final void loadCpuTimes() {
    List prevDisplayedRows = displayedRows;
    List prevCpuTimes = rawCpuTimes;

    rawCpuTimes = new ArrayList();
    displayedRows = new ArrayList();

    // On failure both lists hold a single Info row, and no header, "other" or options rows are
    // built.
    if (!readTimeInState(rawCpuTimes)) {
      rawCpuTimes.clear(); // rows read before an I/O error
      rawCpuTimes.add(new CpuStateEntry());
      ((CpuStateEntry) rawCpuTimes.get(0)).type = RowType.Info;

      displayedRows.add(new CpuStateEntry());
      ((CpuStateEntry) displayedRows.get(displayedRows.size() - 1)).type =
              RowType.Info;

      // time_in_state is not available
      trackPageView("/not-supported/");
    }
    else {
      // finding Total(main) time
      long totalTime = 0;
      // The total includes the sleep entry, so every share below is a share of awake plus asleep
      // time.
      for (int i = 0; i < rawCpuTimes.size(); i++) {
        totalTime += ((CpuStateEntry) rawCpuTimes.get(i)).time;
      }

      otherTimeTotal = 0;

      // header row
      CpuStateEntry headerRow = new CpuStateEntry();
      displayedRows.add(headerRow);
      headerRow.type = RowType.Header;

      SharedPreferences prefs = PreferenceManager
              .getDefaultSharedPreferences(this);

      // The threshold is a percentage string. Values outside 0..100 are clamped, and text that
      // doesn't parse keeps 1.0.
      String threshold = prefs.getString("listThreshold", "1.0");
      boolean autohide = prefs.getBoolean("checkBoxAutoHide", true);
      float tThreshold = 1.0f;

      try {
        tThreshold = Float.parseFloat(threshold.trim());
        if (tThreshold > 100f)
          tThreshold = 100f;
        if (tThreshold < 0f)
          tThreshold = 0f;
      }
      catch (Exception ex) {
      }

      for (int i = 0; i < rawCpuTimes.size(); i++) {
        CpuStateEntry cste = (CpuStateEntry) ((CpuStateEntry) rawCpuTimes.get(i)).clone();
        // wholePercent is the whole-percent share and percent is the share in hundredths of a
        // percent: a time of 250 out of a total of 1000 gives wholePercent 25 and percent 2500. If
        // every time is 0, the double division gives NaN and the int cast turns it into 0.
        cste.wholePercent = (int) ((double) (cste.time * 100L) / totalTime);
        cste.percent = (int) ((double) (cste.time * 10000L) / totalTime);

        // Both sides are rounded to one decimal place before comparing. Percent 73 (0.73%) gives
        // 0.7 against a threshold of 1.0, so that row falls below it.
        double roundedBars = Math.round(cste.percent / 100.0 * 10) / 10.0;
        double roundedThreshold = Math.round(tThreshold * 10) / 10.0;

        // hidden entries and entries below the threshold go to "other"
        if (hiddenIds.contains(cste.frequency) ||
                (!showAllEntries && autohide && roundedBars < roundedThreshold)) {
          // A row goes into the "other" total when its frequency is hidden, or when autohide is
          // on, showAllEntries is off and its rounded share is below the threshold.
          otherTimeTotal += cste.time;
        }
        else {
          displayedRows.add(cste);
        }
      }

      // When the last row so far has frequency 0, the "other" row is put in front of it, so that
      // row stays at the end. The size check keeps the header from being treated as that last row.
      if (otherTimeTotal > 0) {
        CpuStateEntry o = new CpuStateEntry();
        if (
                displayedRows.size() > 1 &&
                        ((CpuStateEntry) displayedRows.get(displayedRows.size() - 1)).frequency == 0) {
          displayedRows.add(displayedRows.size() - 1, o);
        }
        else {
          displayedRows.add(o);
        }
        o.type = RowType.CPUTimeOther;
        o.wholePercent = (int) ((double) (otherTimeTotal * 100L) / totalTime);
        o.percent = (int) ((double) (otherTimeTotal * 10000L) / totalTime);
        o.time = otherTimeTotal;
      }

      // The options row is always added after the "other" row, so it ends the list.
      displayedRows.add(new CpuStateEntry());
      ((CpuStateEntry) displayedRows.get(displayedRows.size() - 1)).type =
              RowType.OPTIONS;

      // Growth is only computed when the row count is unchanged. Rows are compared by position and
      // used only when their frequencies match and their times differ; the mark is set only if
      // autoRedraw is on.
      if (prevDisplayedRows != null) {
        if (displayedRows.size() == prevDisplayedRows.size()) {
          long maxGrowth = -1;
          for (int i = 0; i < displayedRows.size(); i++) {
            if (
                    ((CpuStateEntry) prevDisplayedRows.get(i)).frequency ==
                            ((CpuStateEntry) displayedRows.get(i)).frequency &&
                            ((CpuStateEntry) prevDisplayedRows.get(i)).time !=
                                    ((CpuStateEntry) displayedRows.get(i)).time) {
              ((CpuStateEntry) displayedRows.get(i)).growth =
                      (
                              (CpuStateEntry) displayedRows.get(i)).time -
                              ((CpuStateEntry) prevDisplayedRows.get(i)).time;

              if (((CpuStateEntry) displayedRows.get(i)).growth > maxGrowth)
                maxGrowth = ((CpuStateEntry) displayedRows.get(i)).growth;
              if (autoRedraw) {
                ((CpuStateEntry) displayedRows.get(i)).current = true;
              }
            }
          }

          // A row keeps its mark only if its growth is at least a third of the largest, using
          // integer division. Growths 300, 90 and 120 give a cutoff of 100, so the 90 row loses
          // its mark. Frequency-0 rows lose it too, except the "other" row.
          for (int i = 0; i < displayedRows.size(); i++) {
            if (((CpuStateEntry) displayedRows.get(i)).current) {
              if (
                      ((CpuStateEntry) displayedRows.get(i)).growth <
                              maxGrowth / 3) {
                ((CpuStateEntry) displayedRows.get(i)).current = false;
              }
              if (
                      ((CpuStateEntry) displayedRows.get(i)).frequency ==
                              0 &&
                              ((CpuStateEntry) displayedRows.get(i)).type !=
                                      RowType.CPUTimeOther) {
                ((CpuStateEntry) displayedRows.get(i)).current = false;
              }
            }
          }
        }
      }

      // The same growth marking on the raw list, except that rows are marked whatever autoRedraw
      // is, and every frequency-0 entry loses its mark.
      if (prevCpuTimes != null) {
        if (rawCpuTimes.size() == prevCpuTimes.size()) {
          long maxGrowth = -1;
          for (int i = 0; i < rawCpuTimes.size(); i++) {
            if (
                    ((CpuStateEntry) prevCpuTimes.get(i)).frequency ==
                            ((CpuStateEntry) rawCpuTimes.get(i)).frequency &&
                            ((CpuStateEntry) prevCpuTimes.get(i)).time !=
                                    ((CpuStateEntry) rawCpuTimes.get(i)).time) {
              ((CpuStateEntry) rawCpuTimes.get(i)).growth =
                      ((CpuStateEntry) rawCpuTimes.get(i)).time -
                              ((CpuStateEntry) prevCpuTimes.get(i)).time;

              if (((CpuStateEntry) rawCpuTimes.get(i)).growth > maxGrowth)
                maxGrowth = ((CpuStateEntry) rawCpuTimes.get(i)).growth;
              ((CpuStateEntry) rawCpuTimes.get(i)).current = true;
            }
          }

          for (int i = 0; i < rawCpuTimes.size(); i++) {
            if (((CpuStateEntry) rawCpuTimes.get(i)).current) {
              if (
                      ((CpuStateEntry) rawCpuTimes.get(i)).growth < maxGrowth / 3) {
                ((CpuStateEntry) rawCpuTimes.get(i)).current = false;
              }
              if (((CpuStateEntry) rawCpuTimes.get(i)).frequency == 0) {
                ((CpuStateEntry) rawCpuTimes.get(i)).current = false;
              }
            }
          }

        }
      }
    }
  }

  /**
   * Only shows a toast and records the click; it doesn't call loadCpuTimes.
   */
  protected final void onRefreshClicked(Activity activity) {
    Toast.makeText(
            activity,
            "Refresh",
            Toast.LENGTH_SHORT).show();
    // tracking
    trackEvent("Clicks", "Action", "refresh");
  }

  /**
   * The US locale fixes '.' as the decimal separator whatever the device locale is.
   */
  protected final void initNumberFormat() {
    numberFormat =
            (DecimalFormat) NumberFormat.getInstance(Locale.US);
  }

  /**
   * Finishes at once when the dialog is disabled, already dismissed, or the random draw falls
   * below rateThreshold. Otherwise it shows the dialog and leaves finishing to the button
   * listeners, which get this object and the activity.
   */
  protected final void exitWithRating(final Activity activity) {
    if (!rateDialogEnabled) {
      activity.finish();
    }
    else if (rateDialogDismissed) {
      activity.finish();
    }
    else {
      // 0..99
      int cValue = (int) (Math.random() * 100);
      if (rateThreshold == 0 || rateThreshold > cValue) {
        activity.finish();
      }
      else {
        new AlertDialog.Builder(
                activity)
                .setIcon(
                        android.R.drawable.star_big_on)
                .setTitle(
                        rateDialogTitle)
                .setMessage(
                        rateDialogMessage)
                .setPositiveButton(
                        rateDialogPositiveText,
                new OpenUrlClickListener(this, rateDialogLink, activity))
                .setNegativeButton(
                        rateDialogNegativeText,
                new FinishClickListener(this, activity)).show();
      }
    }
  }

  /**
   * Returns "-" when the package lookup fails.
   */
  public final String getAppVersion() {
    String version = "-";
    try {
      PackageInfo pi = getPackageManager()
              .getPackageInfo(getPackageName(), 0);
      version = pi.versionName;
    }
    catch (final PackageManager.NameNotFoundException e) {
      // none
    }
    return version;
  }

  /**
   * Reads "ram_speed" from the "a1dev_public" preferences of another package through its package
   * context, returning -1 if that package isn't installed or the key is missing. Above API 10,
   * MODE_MULTI_PROCESS is added so values written by the other process are read again.
   */
  public final float getRamSpeed() {
    float result = -1.0f;
    try {
      Context c = createPackageContext("com.braretec.sdbench", 0);
      SharedPreferences prefs = Build.VERSION.SDK_INT > 10 ?
              c.getSharedPreferences("a1dev_public", Context.MODE_WORLD_READABLE |
                      Context.MODE_MULTI_PROCESS) :
              c.getSharedPreferences("a1dev_public", Context.MODE_WORLD_READABLE);
      result = prefs.getFloat("ram_speed", -1.0f);
    }
    catch (PackageManager.NameNotFoundException ex) {
    }
    return result;
  }

  /**
   * Tries sensor files in a fixed order and reads the first that exists. Returns -1000 when none
   * exists or reading or parsing fails.
   */
  protected final float readTemperature() {
    float result = -1000.0f;

    File fstream = null;
    try {
      // OMAP, Tegra2
      fstream = new File("/sys/devices/platform/omap/omap_temp_sensor.0/temperature");
      if (!fstream.exists()) {
        tempScale = 0;
        fstream = new File("/sys/kernel/debug/tegra_thermal/temp_tj");
      }
      if (!fstream.exists()) {
        tempScale = 0;
        fstream = new File("/sys/devices/system/cpu/cpu0/cpufreq/cpu_temp");
      }
      if (!fstream.exists()) {
        tempScale = 0;
        fstream = new File("/sys/class/thermal/thermal_zone0/temp");
      }
      if (!fstream.exists()) {
        tempScale = 0;
        fstream = new File("/sys/class/thermal/thermal_zone1/temp");
      }
      // these report tenths of a degree
      if (!fstream.exists()) {
        // From here on the chosen files are read as tenths of a degree.
        tempScale = 1;
        fstream = new File("/sys/devices/platform/s5p-tmu/curr_temp");
      }
      if (!fstream.exists()) {
        tempScale = 1;
        fstream = new File("/sys/devices/virtual/thermal/thermal_zone0/temp");
      }
      if (!fstream.exists()) {
        tempScale = 1;
        fstream = new File("/sys/devices/virtual/thermal/thermal_zone1/temp");
      }
      if (!fstream.exists())
        fstream = null;

    }
    catch (Exception ee) {
    }

    if (fstream != null)
      try {
        FileInputStream inputStream = new FileInputStream(fstream);
        StringBuffer sb = new StringBuffer("");
        byte[] buffer = new byte[4096];

        while ((inputStream.read(buffer)) != -1) {
          sb = sb.append(new String(buffer));
        }
        inputStream.close();

        String result1 = sb.toString();
        // Every non-digit is removed, including the newline, the buffer's zero bytes and any minus
        // sign. "452\n" becomes 452, read as 452 degrees with tempScale 0 or 45.2 with tempScale
        // 1.
        result1 = result1.replaceAll("[^0-9]+", "");

        float t = Integer.parseInt(result1);

        if (tempScale == 0) {
          result = t;
        }
        else if (tempScale == 1) {
          result = t / 10;
        }
        else {
          result = -1000;
        }

      }
      catch (Exception ex) {
      }

    return result;
  }


  /**
   * Order matters here: hiddenIds must exist and preference defaults must be written before
   * loadCpuTimes, which reads both.
   */
  @Override
  public void onCreate() {
    super.onCreate();

    Log.i("Startup", "started");

    // reset hidden ids
    hiddenIds = new ArrayList();

    // init values
    PreferenceManager.setDefaultValues(this, R.xml.settings, false);

    SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(this);

    autoSubmitStats = prefs.getBoolean("checkBoxAutoSubmitStats", true);
    autoRedraw = prefs.getBoolean("checkBoxAutoRedraw", true);
    headerExpanded = prefs.getBoolean("boolHeaderState", true);

    // The tracker is reset, and initTracker then creates it only if stats submission is on.
    tracker = null;
    initTracker();

    // getManufacturer and getModel load the static device names on this first call.
    trackEvent("Startup", getManufacturer(), getModel());

    (new MoreInfoLoader(this)).start();
    // my data
    loadCpuTimes();

  }


}
