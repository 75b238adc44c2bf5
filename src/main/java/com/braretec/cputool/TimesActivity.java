/*
 * Lists CPU frequency time rows from MyApplication.displayedRows through CpuListAdapter. onResume
 * queues a first MESSAGE_REFRESH after 100 ms, RefreshHandler then reloads and requeues every 999
 * ms, and onPause sets paused and drops the queued message. Clicks, context menus and options-menu
 * items act by row type: hiding, showing all, toggling the header, opening settings or showing
 * details, with refreshList after changes to the rows. onCreate also counts launches for the
 * rating prompt, and onActivityResult applies changes flagged by MySettings.
 */
package com.braretec.cputool;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Locale;

public class TimesActivity extends ListActivity
{
    /**
     * Starts true so RefreshHandler never requeues before the first onResume. It is set false in
     * onResume and true again in onPause.
     */
    boolean paused = true;

    /**
     * Reloads the rows held by MyApplication, then tells the adapter so the ListView redraws. It
     * is called by each handler tick and after every hide or show action.
     */
    final void refreshList()
    {
        ((MyApplication) this.getApplication()).loadCpuTimes();
        adapter.notifyDataSetChanged();
    }

    /**
     * Created while the activity is constructed on the main thread, so messages are handled there
     * and may touch the adapter.
     */
    Handler refreshHandler = new RefreshHandler(this);
    CpuListAdapter adapter;

    /**
     * The delay is in milliseconds. RefreshHandler reads only msg.what, so both int arguments are
     * left at 0.
     */
    private void scheduleRefresh(long delay)
    {
        refreshHandler.sendMessageDelayed(refreshHandler.obtainMessage(CPUActivity.MESSAGE_REFRESH, 0, 0), delay);
    }

    /**
     * invalidateViews only requests a redraw, which happens after this method returns, so the rows
     * see the flipped headerExpanded. The new state is also saved under "boolHeaderState".
     */
    private void toggleHeader(MyApplication ma)
    {
        this.getListView().invalidateViews();
        ma.headerExpanded = !ma.headerExpanded;
        ma.saveBoolean("boolHeaderState", ma.headerExpanded);

    }

    /**
     * Used by RefreshHandler after each tick, giving a cadence just under one second.
     */
    static void scheduleNextRefresh(TimesActivity activity)
    {
        activity.scheduleRefresh(999L);
    }

    /**
     * Runs when any started activity returns, but acts only if settingsChanged was set. It clears
     * showAllEntries and the hidden ids before reloading. refreshRequested is checked only inside
     * that branch.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        MyApplication ma = (MyApplication) this.getApplication();
        if (ma.settingsChanged)
        {
            ma.showAllEntries = false;
            ma.settingsChanged = false;
            ma.resetHiddenIds();
            refreshList();
            if (ma.refreshRequested)
            {
                ma.refreshRequested = false;
                ma.onRefreshClicked(this);
                ma.trackPageView("/refresh-option/");
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        MyApplication ma = (MyApplication) this.getApplication();
        // Replaces the default finish with MyApplication.exitWithRating.
        ma.exitWithRating(this);
    }

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // apprater
        SharedPreferences prefs = getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // Once dontshowagain is true, launch counting and the prompt are skipped for good.
        if (!prefs.getBoolean("dontshowagain", false))
        {
            SharedPreferences.Editor editor = prefs.edit();

            // Increment launch counter
            long launch_count = prefs.getLong("launch_count", 0) + 1;
            editor.putLong("launch_count", launch_count);

            // Get date of first launch
            Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
            // A value of 0 means no first launch has been stored yet, so this launch's time
            // becomes the start of the five-day wait.
            if (date_firstLaunch == 0)
            {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", date_firstLaunch);
            }

            // Wait at least n days before opening
            if (launch_count >= 5)
            {
                // 5 * 24 * 60 * 60 * 1000 is 432,000,000 ms, five days, which still fits in an
                // int, and the sum is long because date_firstLaunch is a Long. The prompt
                // therefore needs at least a fifth launch and five days since the first recorded
                // one.
                if (System.currentTimeMillis() >= date_firstLaunch + (5 * 24 * 60 * 60 * 1000))
                {
                    // The three buttons share this uncommitted editor. The commit below runs right
                    // after show, so edits made later by a button need their own commit, as
                    // RemindLaterClickListener does.
                    final Dialog dialog = new Dialog(this);
                    dialog.setTitle("Rate A1 CPU Tool");

                    LinearLayout ll = new LinearLayout(this);
                    ll.setOrientation(LinearLayout.VERTICAL);

                    TextView tv = new TextView(this);
                    tv.setText("If you enjoy using A1 CPU Tool, please take a moment to rate it. Thanks for your support!");
                    tv.setWidth(240);
                    tv.setPadding(4, 0, 4, 10);
                    ll.addView(tv);

                    Button b1 = new Button(this);
                    b1.setText("Rate now!");
                    b1.setOnClickListener(new RateNowClickListener(editor, this, dialog));
                    ll.addView(b1);

                    Button b2 = new Button(this);
                    b2.setText("Remind me later");
                    b2.setOnClickListener(new RemindLaterClickListener(editor, dialog));
                    ll.addView(b2);

                    Button b3 = new Button(this);
                    b3.setText("No, thanks");
                    b3.setOnClickListener(new NeverRateClickListener(editor, dialog));
                    ll.addView(b3);

                    dialog.setContentView(ll);
                    dialog.show();
                }
            }

            // Saves the new launch count, and the first-launch time if it was just set, whether or
            // not the prompt appeared.
            editor.commit();
        }


        MyApplication ma = (MyApplication) this.getApplication();

        ma.initNumberFormat();
        ma.trackPageView("/times/");

        // Lets long presses, and the view.showContextMenu calls in onListItemClick, reach
        // onCreateContextMenu.
        this.registerForContextMenu(this.getListView());

        ListView listView = this.getListView();

        // The adapter is bound to ma.displayedRows; refreshList relies on this.
        adapter = new CpuListAdapter(this, ma.displayedRows);
        listView.setAdapter(adapter);
    }

    /**
     * Builds the menu by row type. Item id 0 is the row's main action (Hide, Show all, Info, Open
     * or Toggle), 1 is Details and 2 is Hide all inactive, and onContextItemSelected dispatches on
     * these ids together with the row type.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        AdapterView.AdapterContextMenuInfo info;
        try
        {
            info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        }
        catch (ClassCastException e)
        {
            // With any other menu info the row can't be found, so no menu items are added.
            return;
        }

        MyApplication app = (MyApplication) this.getApplication();
        CpuStateEntry entry = (CpuStateEntry) app.displayedRows.get(info.position);

        app.trackPageView("/context-menu/");
        switch (entry.type)
        {
            case CPUTime:
                // A frequency of 0 marks the deep sleep row.
                if (entry.frequency == 0)
                {
                    menu.setHeaderTitle("Deep Sleep");
                    menu.add(0, 0, 0, "Hide");
                    menu.add(0, 1, 1, "Details");
                }
                else
                {
                    // Integer division, so a frequency of 1512000 is titled "1512 MHz" and
                    // remainders are dropped.
                    long mHz = entry.frequency / 1000L;
                    menu.setHeaderTitle(mHz + " MHz");
                    menu.add(0, 0, 0, "Hide");
                    // Rows with zero time also get "Hide all inactive" (id 2), which pushes
                    // Details to order 2.
                    if (entry.time == 0)
                    {
                        menu.add(0, 2, 1, "Hide all inactive");
                        menu.add(0, 1, 2, "Details");
                    }
                    else
                    {
                        menu.add(0, 1, 1, "Details");
                    }
                }
                break;
            case CPUTimeOther:
                menu.setHeaderTitle("Other Frequencies");
                menu.add(0, 0, 0, "Show all");
                break;
            case Info:
                menu.setHeaderTitle("Info");
                menu.add(0, 0, 0, "Info");
                break;
            case OPTIONS:
                menu.setHeaderTitle("Settings");
                menu.add(0, 0, 0, "Open");
                break;
            case Header:
                menu.setHeaderTitle("Header");
                menu.add(0, 0, 0, "Toggle");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        MyApplication app = (MyApplication) this.getApplication();
        CpuStateEntry entry = (CpuStateEntry) app.displayedRows.get(info.position);

        switch (item.getItemId())
        {
            // The meaning of id 0 depends on the row type, matching the labels set in
            // onCreateContextMenu.
            case 0: //Hide
            {
                switch (entry.type)
                {
                    case CPUTime:
                        // Hidden rows are keyed by frequency.
                        app.hideId(entry.frequency);
                        refreshList();
                        app.trackPageView("/context-menu/hide/");
                        break;
                    case CPUTimeOther:
                        // Stays in effect until the refresh menu or a settings change clears
                        // showAllEntries again.
                        app.showAllEntries = true;
                        app.resetHiddenIds();
                        refreshList();
                        app.trackPageView("/context-menu/show-all/");
                        break;
                    case OPTIONS:
                        MyApplication.openSettings(this);
                        break;
                    case Header:
                        toggleHeader(app);
                        app.trackPageView("/context-menu/toggle-header/");
                        break;
                    default:
                        break;
                }
                return true;
            }
            case 1: //Details
            {
                app.trackPageView("/context-menu/details-dialog/");
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setPositiveButton("Ok", new DetailsDialogClickListener(this));
                String message = String.format(Locale.US, "%s Hz", app.numberFormat.format(entry.frequency));
                message += "\n\n";
                message += String.format(Locale.US, "%s ms", app.numberFormat.format(entry.time));
                message += "\n";
                // percent is divided by 100 and printed with two decimals, so 1234 shows as
                // "12.34%". Locale.US keeps "." as the separator.
                message += String.format(Locale.US, "%.2f", entry.percent / 100.0) + "%";

                builder.setMessage(message);
                builder.setIcon(android.R.drawable.ic_dialog_info);

                if (entry.frequency == 0L)
                {
                    builder.setTitle("Deep Sleep");
                }
                else
                {
                    builder.setTitle((entry.frequency / 1000L) + " MHz");
                }

                builder.setPositiveButton("OK", null);
                builder.setCancelable(true);
                builder.create().show();
                return true;
            }
            case 2: //Hide all inactive
            {
                app.hideZeroEntries();
                refreshList();
                app.trackPageView("/context-menu/hide-all-inactive/");
                return true;
            }
        }
        // Any other id is also reported as handled.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    /**
     * Header rows toggle, the options row opens settings and the Info row explains missing CPU
     * info support. Every other row opens the same context menu a long press would.
     */
    @Override
    protected void onListItemClick(ListView list, View view, int pos, long id)
    {
        super.onListItemClick(list, view, pos, id);
        if (view != null)
        {
            MyApplication app = (MyApplication) this.getApplication();
            RowType type = ((CpuStateEntry) app.displayedRows.get(pos)).type;
            if (type == RowType.Header)
            {
                this.toggleHeader(app);
            }
            else if (type == RowType.OPTIONS)
            {
                MyApplication.openSettings(this);
            }
            else if (type == RowType.Info)
            {
                app.trackPageView("/not-supported/info/");
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setPositiveButton("Ok", new InfoDialogClickListener(this));
                String message = "Unfortunately your device does not support CPU info file.";
                builder.setMessage(message);
                builder.setTitle("Not supported");
                builder.setPositiveButton("OK", null);
                builder.setCancelable(true);
                builder.create().show();
            }
            else
            {
                try
                {
                    // A NullPointerException while showing the menu is swallowed, leaving the
                    // click with no effect.
                    view.showContextMenu();
                }
                catch (NullPointerException e)
                {
                }
            }
        }
    }

    /**
     * Refresh clears the same show-all and hidden-id state as a settings change before calling
     * onRefreshClicked. Every item, known or not, is reported as handled.
     */
    public boolean onOptionsItemSelected(MenuItem item)
    {
        MyApplication ma = (MyApplication) this.getApplication();
        switch (item.getItemId())
        {
            case R.id.refresh:
                ma.showAllEntries = false;
                ma.resetHiddenIds();
                refreshList();
                ma.onRefreshClicked(this);
                ma.trackPageView("/refresh-menu/");
                break;
            case R.id.settings:
                MyApplication.openSettings(this);
                break;
            case R.id.sendfeedback:
                MyApplication.openFeedback(this);
                break;
        }
        return true;
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        try
        {
            // Setting paused stops RefreshHandler from queuing another tick, and removeMessages
            // drops the one already queued. Both run on the main thread, so no tick slips in
            // between.
            paused = true;
            refreshHandler.removeMessages(CPUActivity.MESSAGE_REFRESH);
        } catch (Exception e) {}
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        try
        {
            paused = false;
            // The first tick comes 100 ms after resuming, and RefreshHandler keeps the 999 ms
            // cadence until onPause.
            scheduleRefresh(100);
        } catch (Exception e) {}
    }

}
