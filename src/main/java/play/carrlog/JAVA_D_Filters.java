/*
 * Filter screen that lists recent items with on/off switches, offers a date-range spinner, and
 * leads back to the main screen. onCreate loads three index-aligned lists from TinyDB and hands
 * them to the row adapter, then wires the Apply button and the spinner. A spinner choice is
 * written to the "pref_expense" preferences as soon as it is picked, and the adapter writes switch
 * changes itself, so leaving needs no save step. "Custom" opens a two-calendar dialog that stores
 * a from/to pair as yyyyMMdd strings under "dateS" and "dateE".
 */
package play.carrlog;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class JAVA_D_Filters extends AppCompatActivity {

    /**
     * Parallel lists: entry i of each describes the same item. The adapter reads switches at the
     * same index as names, so itemSwitch must be at least as long as itemNames.
     */
    ArrayList<String> itemNames = new ArrayList<>();
    ArrayList<String> itemImages = new ArrayList<>();
    ArrayList<Boolean> itemSwitch = new ArrayList<>();

    /**
     * Range bounds as eight-digit yyyyMMdd strings. They are shared by the two calendar listeners
     * and the Save handler, and reset to today each time the dialog opens.
     */
    String formattedDateS = "";
    String formattedDateE = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_filters);

        // Admob banner
        AdView adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // ./Admob banner

        TinyDB tinydb = new TinyDB(this);
        // Names and images come from the "recent" keys while switch states come from "itemSwitch",
        // so the three must stay aligned by index.
        itemNames = tinydb.getListString("recentItemNames");
        itemImages = tinydb.getListString("recentItemImages");
        itemSwitch = tinydb.getListBoolean("itemSwitch");

        rv();
        applyFilter();
        dateFilter();
    }


    private void dateFilter() {
        Spinner sp_date = findViewById(R.id.sp_date_filter);

        SharedPreferences preferences = getSharedPreferences("pref_expense", MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();

        // Restores the last choice; with nothing stored it falls back to position 4, which the
        // listener maps to "All time".
        sp_date.setSelection (preferences.getInt ("dateFilterPosition", 4), true);

        sp_date.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The label text picks the branch. Each branch stores the label and its position,
                // so the numbers must match the order of the spinner's entries. An unmatched label
                // writes nothing new.
                String obj = parent.getItemAtPosition(position).toString();

                // Shared pref - EDIT
                if (obj.equals("Today")) {
                    editor.putString("dateFilter", "Today");
                    editor.putInt("dateFilterPosition", 0);
                } else if (obj.equals("Yesterday")) {
                    editor.putString("dateFilter", "Yesterday");
                    editor.putInt("dateFilterPosition", 1);
                } else if (obj.equals("This month")) {
                    editor.putString("dateFilter", "This month");
                    editor.putInt("dateFilterPosition", 2);
                } else if (obj.equals("Last month")) {
                    editor.putString("dateFilter", "Last month");
                    editor.putInt("dateFilterPosition", 3);
                } else if (obj.equals("All time")) {
                    editor.putString("dateFilter", "All time");
                    editor.putInt("dateFilterPosition", 4);
                } else if (obj.equals("Custom")) {
                    editor.putString("dateFilter", "Custom");
                    editor.putInt("dateFilterPosition", 5);
                    // Custom only records the choice here; the range itself is saved later, and
                    // only if Save passes the order check.
                    showCustomDialogForAddNewItem();
                }
                editor.apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Apply only navigates, since choices are already persisted. Finishing keeps this screen off
     * the back stack.
     */
    private void applyFilter() {
        Button bt_apply = findViewById(R.id.bt_apply);
        bt_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent newIntent = new Intent(JAVA_D_Filters.this, JAVA_B_Main.class);
                startActivity(newIntent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {

        Intent newIntent = new Intent(JAVA_D_Filters.this, JAVA_B_Main.class);
        startActivity(newIntent);
        finish();
        super.onBackPressed();
    }

    public void rv() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps these same list objects, so its switch toggles also change itemSwitch
        // here.
        JAVA_D_RvAdapter adapter = new JAVA_D_RvAdapter(this, itemNames, itemImages, itemSwitch);
        recyclerView.setAdapter(adapter);
    }

    private void showCustomDialogForAddNewItem() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.calander_view, viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        final CalendarView calendarViewS = dialogView.findViewById(R.id.calendarView1);
        final CalendarView calendarViewE = dialogView.findViewById(R.id.calendarView2);
        calendarViewS.setDate(Calendar.getInstance().getTimeInMillis());
        calendarViewE.setDate(Calendar.getInstance().getTimeInMillis());
        Button buttonSave = dialogView.findViewById(R.id.buttonSave);
        Button buttonCancel = dialogView.findViewById(R.id.buttonCancel);

        // Preprocessing
        SharedPreferences preferences = getSharedPreferences("pref_expense", MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        Calendar cal1 = Calendar.getInstance();
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyyMMdd");
        // Seeds both bounds with today, so Save without touching a calendar stores a one-day
        // range.
        formattedDateS = dateFormat1.format(cal1.getTime());
        formattedDateE = dateFormat1.format(cal1.getTime());

        calendarViewS.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int day) {
                // CalendarView reports months zero-based, hence +1. Month and day are zero-padded
                // to keep the string eight characters, e.g. month index 8 and day 5 become "09"
                // and "05".
                String s_month = Integer.toString(month + 1);
                String s_day = Integer.toString(day);
                String s_year = Integer.toString(year);



                if (s_month.length() == 1) {
                    s_month = "0" + s_month;
                }
                if (s_day.length() == 1) {
                    s_day = "0" + s_day;
                }

                formattedDateS = s_year + s_month + s_day;
            }
        });
        calendarViewE.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int day) {
                String s_month = Integer.toString(month + 1);
                String s_day = Integer.toString(day);
                String s_year = Integer.toString(year);
                if (s_month.length() == 1) {
                    s_month = "0" + s_month;
                }
                if (s_day.length() == 1) {
                    s_day = "0" + s_day;
                }

                formattedDateE = s_year + s_month + s_day;
            }
        });

        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Handling error - To date must be greater or equal From date !
                if (Integer.parseInt(formattedDateE) >= Integer.parseInt(formattedDateS)) {
                    editor.putString("dateS", formattedDateS);
                    editor.putString("dateE", formattedDateE);
                    editor.apply();
                    alertDialog.cancel();
                }
                else{
                    // Nothing is written and the dialog stays open for correction.
                    Toast.makeText(JAVA_D_Filters.this, "'To date' must be greater than or equal to 'From date' ", Toast.LENGTH_SHORT).show();
                }
            }
        });
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel leaves "dateS"/"dateE" as they were, though "dateFilter" already says
                // Custom.
                alertDialog.cancel();

            }
        });
    }
}
