/*
 * Shows the saved log records, narrowed by a stored date-range choice and by per-item switches,
 * then sorted by timestamp in a list. Each record is spread over parallel lists that share one
 * index, and every filtering step copies whole rows into the next set of lists. onCreate loads the
 * data and starts a fixed chain in which each step calls the next: dateFiltering, switchFiltering,
 * sortFormatedItemArrayInAscending, then rv. The filtered lists are only appended to, so the chain
 * runs once for each instance created by onCreate. Toolbar, drawer and navigation actions open
 * other screens or a share chooser.
 */
package play.carrlog;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class JAVA_B_Main extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Full record set as loaded from TinyDB; index i in every one of these lists describes the
     * same record, so they must stay the same length and order.
     */
    ArrayList<String> itemNames = new ArrayList<>();
    ArrayList<String> itemImages = new ArrayList<>();
    ArrayList<String> itemDates = new ArrayList<>();
    ArrayList<String> itemTimes = new ArrayList<>();
    ArrayList<String> itemOdo = new ArrayList<>();
    ArrayList<String> itemDescriptions = new ArrayList<>();
    ArrayList<String> itemPrices = new ArrayList<>();
    ArrayList<Boolean> itemSpendFlag = new ArrayList<>();
    ArrayList<String> itemDateTimeStamp = new ArrayList<>();
    ArrayList<String> itemformattedDateList = new ArrayList<>();
    ArrayList<Integer> itemSlNo = new ArrayList<>();
    /**
     * Rows from the item lists whose formatted date falls inside the selected range, kept in the
     * same parallel order.
     */
    ArrayList<String> dateFilteredItemNames = new ArrayList<>();
    ArrayList<String> dateFilteredItemImages = new ArrayList<>();
    ArrayList<String> dateFilteredItemDates = new ArrayList<>();
    ArrayList<String> dateFilteredItemTimes = new ArrayList<>();
    ArrayList<String> dateFilteredItemOdo = new ArrayList<>();
    ArrayList<String> dateFilteredItemDescriptions = new ArrayList<>();
    ArrayList<String> dateFilteredItemPrices = new ArrayList<>();
    ArrayList<Boolean> dateFilteredItemSpendFlag = new ArrayList<>();
    ArrayList<String> dateFilteredDateTimeStamp = new ArrayList<>();
    ArrayList<Integer> dateFilteredItemSlNo = new ArrayList<>();
    /**
     * Rows from the date-filtered lists whose name is switched on; after sorting, these are the
     * lists handed to the adapter.
     */
    ArrayList<String> switchFilteredNames = new ArrayList<>();
    ArrayList<String> switchFilteredImages = new ArrayList<>();
    ArrayList<String> switchFilteredDates = new ArrayList<>();
    ArrayList<String> switchFilteredTimes = new ArrayList<>();
    ArrayList<String> switchFilteredOdo = new ArrayList<>();
    ArrayList<String> switchFilteredDescriptions = new ArrayList<>();
    ArrayList<String> switchFilteredPrices = new ArrayList<>();
    ArrayList<Boolean> switchFilteredSpendFlag = new ArrayList<>();
    ArrayList<String> switchFilteredDateTimeStamp = new ArrayList<>();
    ArrayList<Integer> switchFilteredSlNo = new ArrayList<>();

    TinyDB tinydb;

    ImageView iv_up_down;

    RelativeLayout rl_chart;

    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Requests a banner ad for the adView in the layout.
        mAdView=findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Getting all Items from database
        tinydb = new TinyDB(this);
        // Each key yields one column of the record table; dateFiltering reads these by the same
        // index, so every column needs at least as many entries as formattedDateList.
        itemNames = tinydb.getListString("itemNames");
        itemImages = tinydb.getListString("itemImages");
        itemDates = tinydb.getListString("itemDates");
        itemTimes = tinydb.getListString("itemTimes");
        itemOdo = tinydb.getListString("itemOdo");
        itemDescriptions = tinydb.getListString("itemDescriptions");
        itemPrices = tinydb.getListString("itemPrices");
        itemSpendFlag = tinydb.getListBoolean("itemSpendFlag");
        itemformattedDateList=tinydb.getListString("formattedDateList");
        // The timestamp column is read from the "filteredDateTimeStamp" key and is used later only
        // for sorting.
        itemDateTimeStamp=tinydb.getListString("filteredDateTimeStamp");
        itemSlNo=tinydb.getListInt("itemSlNo");


        // Only wires the button; dateFiltering starts the chain that ends in rv filling the
        // RecyclerView.
        fab();
        dateFiltering();
    }

    private void fab() {
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // finish() drops this screen from the back stack, so coming back creates a new
                // instance whose onCreate reloads and refilters the data.
                Intent i = new Intent(JAVA_B_Main.this, JAVA_C_Events.class);
                startActivity(i);
                finish();
            }
        });
    }

    private void dateFiltering() {

        // The filter choice is read from the "pref_expense" preferences, which onStop resets to
        // "All time" whenever this screen stops.
        SharedPreferences sharedPref= getSharedPreferences("pref_expense", MODE_PRIVATE);
        String dateFilter=sharedPref.getString("dateFilter","All time");

        Calendar c= Calendar.getInstance();
        // Dates become eight-digit yyyyMMdd strings, so parsing them as integers orders them the
        // same way as calendar dates.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        String dateE="";
        String dateS="";

        // Each branch sets an inclusive range as dateS..dateE; any other stored value leaves both
        // strings empty, and Integer.parseInt then throws NumberFormatException once the loop
        // reaches a record.
        if (dateFilter.equals("Today")) {
            dateE=df.format(c.getTime());
            dateS=df.format(c.getTime());
        } else if (dateFilter.equals("Yesterday")) {
            c.add(Calendar.DATE, -1);
            dateE=df.format(c.getTime());
            dateS=df.format(c.getTime());
        }else if (dateFilter.equals("This month")) {
            // yyyyMMdd
            String date=df.format(c.getTime());
            // Day 31 is a numeric upper bound rather than a real date: every day of the month,
            // whether the month has 28 or 31 days, is at most yyyyMM31.
            dateE=date.substring(0,6)+"31";
            dateS=date.substring(0,6)+ "01";
        }else if (dateFilter.equals("Last month")) {
            String date=df.format(c.getTime());
            // yyyyMMdd
            int dateYear=Integer.parseInt(date.substring(0,4));
            // Takes characters 4-5 (the month), so a month of 03 becomes 2 here and is padded
            // below to "02".
            int dateMon=(Integer.parseInt(date.substring(4,6)));
            dateMon=dateMon-1;
            // January goes back to December of the previous year
            if (dateMon==0){
                dateMon=12;
                dateYear=dateYear-1;
            }
            // Padding keeps the result eight digits; without it, month 2 would give a seven-digit
            // yyyy2dd value that sorts wrongly against real dates.
            String paddedMonth=Integer.toString(dateMon);
            if (paddedMonth.length()==1){
                paddedMonth="0"+paddedMonth;
            }
            dateE=Integer.toString(dateYear)+paddedMonth+ "31";
            dateS=Integer.toString(dateYear)+paddedMonth+ "01";
        }else if (dateFilter.equals("Custom")) {
            // The custom range is saved as yyyyMMdd strings; if either key is absent, it falls
            // back to today, giving a one-day range.
            dateE=sharedPref.getString("dateE",df.format(c.getTime()));
            dateS=sharedPref.getString("dateS",df.format(c.getTime()));
        }else if (dateFilter.equals("All time")) {
            // These parse to 0 and 99999999, which take in every eight-digit date.
            dateE="99999999";
            dateS="00000000";
        }

        // compare and get date filtered records

        for (int i = 0; i < itemformattedDateList.size(); i++) {
            // Both bounds are inclusive, so a record dated exactly dateS or dateE is kept.
            if ((Integer.parseInt(itemformattedDateList.get(i)) <= Integer.parseInt(dateE))
                    &&
                    (Integer.parseInt(itemformattedDateList.get(i))>= Integer.parseInt(dateS))) {
                // All ten columns are copied together so the filtered lists keep the shared-index
                // layout.
                dateFilteredItemNames.add(itemNames.get(i));
                dateFilteredItemImages.add(itemImages.get(i));
                dateFilteredItemDates.add(itemDates.get(i));
                dateFilteredItemTimes.add(itemTimes.get(i));
                dateFilteredItemOdo.add(itemOdo.get(i));
                dateFilteredItemDescriptions.add(itemDescriptions.get(i));
                dateFilteredItemPrices.add(itemPrices.get(i));
                dateFilteredItemSpendFlag.add(itemSpendFlag.get(i));
                dateFilteredDateTimeStamp.add(itemDateTimeStamp.get(i));
                dateFilteredItemSlNo.add(itemSlNo.get(i));
            }
        }
        switchFiltering();
    }

    private void switchFiltering() {
        // Collects the names whose matching itemSwitch flag is true; the two stored lists are
        // paired by index, so itemSwitch needs at least as many entries as recentItemNames.
        ArrayList<String> recentItems = new ArrayList<>();
        tinydb = new TinyDB(this);
        ArrayList<String> allIitems = tinydb.getListString("recentItemNames");
        ArrayList<Boolean> allItemSwitch = tinydb.getListBoolean("itemSwitch");
        for (int i = 0; i < allIitems.size(); i++) {
            if (allItemSwitch.get(i)) {
                recentItems.add(allIitems.get(i));
            }
        }

        // A record passes if its name equals any switched-on name; this is a nested scan over
        // every pair of filtered rows and switched-on names.
        for (int i = 0; i < dateFilteredItemNames.size(); i++) {
            for (int j = 0; j < recentItems.size(); j++) {
                if (dateFilteredItemNames.get(i).equals(recentItems.get(j))) {
                    switchFilteredNames.add(dateFilteredItemNames.get(i));
                    switchFilteredImages.add(dateFilteredItemImages.get(i));
                    switchFilteredDates.add(dateFilteredItemDates.get(i));
                    switchFilteredTimes.add(dateFilteredItemTimes.get(i));
                    switchFilteredOdo.add(dateFilteredItemOdo.get(i));
                    switchFilteredDescriptions.add(dateFilteredItemDescriptions.get(i));
                    switchFilteredPrices.add(dateFilteredItemPrices.get(i));
                    switchFilteredSpendFlag.add(dateFilteredItemSpendFlag.get(i));
                    switchFilteredDateTimeStamp.add(dateFilteredDateTimeStamp.get(i));
                    switchFilteredSlNo.add(dateFilteredItemSlNo.get(i));
                    if (itemSpendFlag.get(i)) {
                        float totalMoneySpent = 0;
                        totalMoneySpent = totalMoneySpent + Float.parseFloat(itemPrices.get(i));
                    } else {
                        float totalMoneyEarned = 0;
                        totalMoneyEarned = totalMoneyEarned + Float.parseFloat(itemPrices.get(i));
                    }
                    // Stops after the first match, so a name that appears twice in recentItems
                    // still adds the record only once.
                    break;
                }
            }

        }

        // Stores "$" as the currency when none is saved or the saved value is empty, so later
        // screens find a value.
        String currency = tinydb.getString("currency");
        if (currency == null || currency.equals("")) {
            tinydb.putString("currency", "$");
        }
        sortFormatedItemArrayInAscending();
    }

    private void sortFormatedItemArrayInAscending() {
        // Exchange sort: for every later position j it swaps when the timestamp at i is larger,
        // which leaves the smallest remaining timestamp at i. For timestamps 30, 10, 20, position
        // 0 takes 10 after one swap, then position 1 takes 20, giving 10, 20, 30.
        for (int i = 0; i < switchFilteredDateTimeStamp.size(); i++) {
            for (int j = i + 1; j < switchFilteredDateTimeStamp.size(); j++) {
                // Timestamps are compared as parsed numbers, not as strings, so "9" sorts before
                // "10"; a value that cannot be parsed throws NumberFormatException.
                if (Double.valueOf(switchFilteredDateTimeStamp.get(i)) > Double.valueOf(switchFilteredDateTimeStamp.get(j))) {
                    //                    for dateTimeStampList
                    String tempString = switchFilteredDateTimeStamp.get(i);
                    // Each swap below repeats for all ten switch-filtered lists so every row moves
                    // as a unit; leaving one list out would attach that column to the wrong
                    // record.
                    switchFilteredDateTimeStamp.set(i, switchFilteredDateTimeStamp.get(j));
                    switchFilteredDateTimeStamp.set(j, tempString);
//                    for others
                    String tempItem = switchFilteredNames.get(i);
                    switchFilteredNames.set(i, switchFilteredNames.get(j));
                    switchFilteredNames.set(j, tempItem);

                    tempString = switchFilteredImages.get(i);
                    switchFilteredImages.set(i, switchFilteredImages.get(j));
                    switchFilteredImages.set(j, tempString);

                    tempString = switchFilteredDates.get(i);
                    switchFilteredDates.set(i, switchFilteredDates.get(j));
                    switchFilteredDates.set(j, tempString);

                    tempString = switchFilteredTimes.get(i);
                    switchFilteredTimes.set(i, switchFilteredTimes.get(j));
                    switchFilteredTimes.set(j, tempString);

                    tempString = switchFilteredOdo.get(i);
                    switchFilteredOdo.set(i, switchFilteredOdo.get(j));
                    switchFilteredOdo.set(j, tempString);

                    tempString = switchFilteredDescriptions.get(i);
                    switchFilteredDescriptions.set(i, switchFilteredDescriptions.get(j));
                    switchFilteredDescriptions.set(j, tempString);

                    tempString = switchFilteredPrices.get(i);
                    switchFilteredPrices.set(i, switchFilteredPrices.get(j));
                    switchFilteredPrices.set(j, tempString);

                    Boolean tempBool = switchFilteredSpendFlag.get(i);
                    switchFilteredSpendFlag.set(i, switchFilteredSpendFlag.get(j));
                    switchFilteredSpendFlag.set(j, tempBool);

                    Integer tempInt=switchFilteredSlNo.get(i);
                    switchFilteredSlNo.set(i,switchFilteredSlNo.get(j));
                    switchFilteredSlNo.set(j,tempInt);
                }
            }

        }

        rv();
    }

    public void rv() {
        // The content root is passed to the adapter along with the sorted columns; the timestamp
        // list is used only for sorting and is not passed.
        ViewGroup vg = findViewById(android.R.id.content);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        // The adapter gets the live switch-filtered lists, in the order they were left after
        // sorting.
        JAVA_B_RvAdapter adapter = new JAVA_B_RvAdapter(this, switchFilteredNames, switchFilteredImages, switchFilteredDates, switchFilteredTimes,
                switchFilteredOdo, switchFilteredDescriptions, switchFilteredPrices, switchFilteredSpendFlag, switchFilteredSlNo,vg);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer and leaves the screen only when the drawer is already
        // shut.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        // Stopping resets the stored filter, so the next time this screen is created it shows all
        // time unless the filter is set again before that.
        SharedPreferences sharedPref = getSharedPreferences("pref_expense", MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("dateFilter","All time");
        // Writes 4 as the stored position next to the "All time" filter value.
        editor.putInt("dateFilterPosition", 4);
        editor.apply();
        super.onStop();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if (id == R.id.action_filter) {
            // Both menu targets finish this screen, so returning from them goes through onCreate
            // again and picks up any changed filter or currency.
            Intent i = new Intent(this, JAVA_D_Filters.class);
            startActivity(i);
            finish();
            return true;
        }
        if (id == R.id.action_setings) {
            Intent i = new Intent(this, JAVA_E_Currency.class);
            startActivity(i);
            finish();
            return true;
        }

        // Items not handled here go to the superclass, whose return value is passed back.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_share) {
            // Sends a plain-text message with an empty subject through the system chooser, so the
            // user picks the app.
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "CarrLog:Simple way to create vehicle service log. " +"\n"+" https://play.google.com/store/apps/details?id=play.carrlog");
            startActivity(Intent.createChooser(shareIntent, "Share via"));
        }

        // The drawer is closed after any navigation item, including ones with no action, and true
        // marks the item as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void onResume() {
        // Adds nothing beyond the superclass; data is not reloaded here, only in onCreate.
        super.onResume();
    }
}
