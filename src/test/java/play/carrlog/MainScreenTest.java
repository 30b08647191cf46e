/*
 * Robolectric tests for the main log screen: row order, colours and currency, expanding rows,
 * editing and deleting entries, the detail screen, the drawer, and menu navigation. Entries are
 * made through the events screen with the Screens helpers, and stored state is read back through
 * TinyDB. Its parallel lists must stay aligned by index after every edit or delete. Tests use
 * recreated after a save or delete, so the rows come from the screen as it is rebuilt.
 */
package play.carrlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static play.carrlog.Screens.*;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static final LocalDateTime MARCH_1 = LocalDateTime.of(2026, 3, 1, 13, 5);
    private static final LocalDateTime MARCH_5 = LocalDateTime.of(2026, 3, 5, 9, 0);

    /** An oil entry (spend 25.5) on March 1, then a fuel entry (earn 40) on March 5. */
    private static JAVA_B_Main twoItems() {
        // One spend and one earn on different days, so each row shows its own price colour.
        newEntry("Oil change", MARCH_1, "oil filter", "25.5", true);
        return newEntry("Fuel", MARCH_5, "full tank", "40", false);
    }

    private static TinyDB db(JAVA_B_Main main) {
        return new TinyDB(main);
    }

    @Test
    public void launcherActivityIsTheMainScreen() throws Exception {
        assertTrue(Start.launch() instanceof JAVA_B_Main);
    }

    @Test
    public void logShowsEntriesNewestFirstWithPriceAndCurrency() {
        // fuel is the newer entry, so it is row 0.
        List<View> rows = rows(twoItems());

        assertEquals(2, rows.size());
        assertEquals("fuel", text(rows.get(0), R.id.itemName));
        assertEquals("40", text(rows.get(0), R.id.itemPrice));
        assertEquals("$", text(rows.get(0), R.id.tv_priceSymbol));
        // Earning is drawn green and spending orange. The symbol is $ because no currency was
        // picked.
        assertEquals(Color.parseColor("#4CAF50"), ((TextView) rows.get(0).findViewById(R.id.itemPrice)).getCurrentTextColor());
        assertEquals("oil", text(rows.get(1), R.id.itemName));
        assertEquals("1:05 PM", text(rows.get(1), R.id.itemTime));
        assertEquals(Color.parseColor("#FF5722"), ((TextView) rows.get(1).findViewById(R.id.itemPrice)).getCurrentTextColor());
    }

    @Test
    public void tappingARowOpensItsDetailsAndTappingAgainClosesThem() {
        JAVA_B_Main main = twoItems();

        tap(row(main, 0));
        assertEquals(View.VISIBLE, row(main, 0).findViewById(R.id.ll_expand).getVisibility());
        // Only one row is open at a time: opening row 1 closes row 0, and tapping an open row
        // closes it.
        tap(row(main, 1));
        assertEquals(View.GONE, row(main, 0).findViewById(R.id.ll_expand).getVisibility());
        assertEquals(View.VISIBLE, row(main, 1).findViewById(R.id.ll_expand).getVisibility());
        tap(row(main, 1));
        assertEquals(View.GONE, row(main, 1).findViewById(R.id.ll_expand).getVisibility());
    }

    @Test
    public void editSavesTheEntryAndAnEmptyDescriptionWritesNothing() {
        JAVA_B_Main main = twoItems();
        tap(row(main, 1));
        tap(row(main, 1).findViewById(R.id.iv_edit));
        Dialog edit = dialog();
        assertEquals("oil filter", text(edit.getWindow().getDecorView(), R.id.et_itemdescription));
        // The edit moves oil to a day after fuel's, so it rises to the top of the log while
        // keeping index 0 in every stored list.
        pickDateTime(edit, LocalDateTime.of(2026, 3, 7, 8, 30));
        type(edit, R.id.et_odo, "13000");
        type(edit, R.id.et_itemdescription, "new filter");
        type(edit, R.id.et_itemPrice, "30");
        tap(edit.findViewById(R.id.rb_earn));
        tap(edit.findViewById(R.id.buttonSave));

        main = recreated(JAVA_B_Main.class);
        TinyDB db = db(main);
        assertEquals(Arrays.asList("13000", "12000"), db.getListString("itemOdo"));
        assertEquals(Arrays.asList("new filter", "full tank"), db.getListString("itemDescriptions"));
        assertEquals(Arrays.asList("30", "40"), db.getListString("itemPrices"));
        // rb_earn turns the spend flag off, so both entries are now earnings.
        assertEquals(Arrays.asList(false, false), db.getListBoolean("itemSpendFlag"));
        assertEquals(Arrays.asList("20260307", "20260305"), db.getListString("formattedDateList"));
        assertEquals(Arrays.asList("202603070830", "202603050900"), db.getListString("filteredDateTimeStamp"));
        assertEquals(Arrays.asList("new filter", "full tank"), log(main));

        tap(row(main, 0));
        tap(row(main, 0).findViewById(R.id.iv_edit));
        edit = dialog();
        // An empty description is refused with a toast, the dialog stays open, and the typed price
        // is not written.
        type(edit, R.id.et_itemdescription, "");
        type(edit, R.id.et_itemPrice, "1");
        tap(edit.findViewById(R.id.buttonSave));
        assertEquals("Enter a description", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isShowing());
        assertEquals(Arrays.asList("30", "40"), db.getListString("itemPrices"));
    }

    /** Opens a row and taps its delete icon; returns the question asked. */
    private static android.support.v7.app.AlertDialog askDelete(JAVA_B_Main main, int position) {
        tap(row(main, position));
        tap(row(main, position).findViewById(R.id.iv_delete));
        return (android.support.v7.app.AlertDialog) dialog();
    }

    private static void delete(JAVA_B_Main main, int position) {
        tap(askDelete(main, position).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void deleteRemovesTheEntryEverywhereAndTheTileWithTheLastOne() {
        twoItems();
        // Tile 2 is oil, because fuel in tile 1 is the newest item. This adds a second oil entry
        // that becomes the newest in the log.
        JAVA_B_Main main = recentEntry(2, MARCH_5.plusHours(1), "top up", "5", true);
        assertEquals(Arrays.asList("top up", "full tank", "oil filter"), log(main));

        // Row 1 is the fuel entry, the only one of its item, so its tile and switch must go too.
        delete(main, 1);
        main = recreated(JAVA_B_Main.class);
        TinyDB db = db(main);
        assertEquals(Arrays.asList("oil", "oil"), db.getListString("itemNames"));
        assertEquals(Arrays.asList("oil filter", "top up"), db.getListString("itemDescriptions"));
        assertEquals(Arrays.asList("25.5", "5"), db.getListString("itemPrices"));
        assertEquals(Arrays.asList(true, true), db.getListBoolean("itemSpendFlag"));
        assertEquals(Arrays.asList("202603011305", "202603051000"), db.getListString("filteredDateTimeStamp"));
        // itemSlNo is renumbered to 0, 1, and each other list shrinks to the same two entries in
        // the same order.
        assertEquals(Arrays.asList(0, 1), db.getListInt("itemSlNo"));
        for (String list : new String[] {"itemImages", "itemDates", "itemTimes", "itemOdo", "formattedDateList"}) {
            assertEquals(list, 2, db.getListString(list).size());
        }
        assertEquals(Collections.singletonList("oil"), db.getListString("recentItemNames"));
        assertEquals(Collections.singletonList("itm_oil"), db.getListString("recentItemImages"));
        assertEquals(Collections.singletonList(true), db.getListBoolean("itemSwitch"));
        assertEquals(Arrays.asList("top up", "oil filter"), log(main));

        // Deleting one of two oil entries keeps the oil tile.
        delete(main, 0);
        main = recreated(JAVA_B_Main.class);
        assertEquals(Collections.singletonList("oil"), db(main).getListString("recentItemNames"));
        assertEquals(Collections.singletonList("oil filter"), log(main));
    }

    @Test
    public void deleteAsksWithNameAndDescriptionAndCancelWritesNothing() {
        JAVA_B_Main main = twoItems();
        android.support.v7.app.AlertDialog ask = askDelete(main, 0);
        // The question takes the item name as its title and the description as its message.
        assertEquals("fuel", ((TextView) ask.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("full tank", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());

        tap(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        // Cancel leaves the screen running and every list as it was.
        assertFalse(main.isDestroyed());
        assertEquals(Arrays.asList("oil filter", "full tank"), db(main).getListString("itemDescriptions"));
        assertEquals(Arrays.asList("oil", "fuel"), db(main).getListString("recentItemNames"));
    }

    @Test
    public void expandIconOpensTheDetailScreenOfThatEntry() {
        JAVA_B_Main main = twoItems();
        tap(row(main, 1));
        tap(row(main, 1).findViewById(R.id.iv_expand));
        JAVA_F_Expand detail = follow(main, JAVA_F_Expand.class);
        View screen = detail.getWindow().getDecorView();
        assertEquals("oil", text(screen, R.id.name));
        // The detail shows the row's date followed by the 12-hour time. Spending reads "You spend"
        // in red, and earning reads "You earn" in green.
        assertEquals(text(row(main, 1), R.id.itemDate) + " 1:05 PM", text(screen, R.id.date_time));
        assertEquals("You spend 25.5", text(screen, R.id.price));
        assertEquals(Color.RED, ((TextView) screen.findViewById(R.id.price)).getCurrentTextColor());
        assertEquals("oil filter", text(screen, R.id.description));

        tap(row(main, 0));
        tap(row(main, 0).findViewById(R.id.iv_expand));
        screen = follow(main, JAVA_F_Expand.class).getWindow().getDecorView();
        assertEquals("You earn 40", text(screen, R.id.price));
        assertEquals(Color.GREEN, ((TextView) screen.findViewById(R.id.price)).getCurrentTextColor());
    }

    @Test
    public void drawerShareOpensAChooser() {
        JAVA_B_Main main = open(JAVA_B_Main.class);
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_share, 0);

        // The share item starts a chooser that wraps an ACTION_SEND text intent.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("vehicle service log"));
    }

    @Test
    public void buttonAndMenuOpenTheOtherScreensAndBackClosesTheDrawerFirst() {
        JAVA_B_Main main = open(JAVA_B_Main.class);
        tap(main.findViewById(R.id.fab));
        follow(main, JAVA_C_Events.class);
        // The floating button also finishes the main screen as it opens the events screen.
        assertTrue(main.isFinishing());

        main = open(JAVA_B_Main.class);
        shadowOf(main).clickMenuItem(R.id.action_filter);
        follow(main, JAVA_D_Filters.class);

        main = open(JAVA_B_Main.class);
        shadowOf(main).clickMenuItem(R.id.action_setings);
        follow(main, JAVA_E_Currency.class);

        main = open(JAVA_B_Main.class);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        // settle draws frames so the drawer's close animation ends before its state is read. The
        // first Back only closes the drawer; the second finishes the screen.
        settle(main);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void logSortsByDateTimeStampAndHeadsEachDateOnce() {
        newEntry("Fuel", MARCH_5, "morning", "1", true);
        newEntry("Oil", MARCH_1, "earlier day", "1", true);
        // Tile 2 is fuel, because oil was made last. The evening fuel entry lands above the
        // morning one on the same day.
        JAVA_B_Main main = recentEntry(2, MARCH_5.plusHours(9), "evening", "1", true);

        assertEquals(Arrays.asList("evening", "morning", "earlier day"), log(main));
        List<View> rows = rows(main);
        // Rows 0 and 1 share a day, so only the first shows the date heading; the earlier day gets
        // its own.
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.ll_expandTop).getVisibility());
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.ll_expandTop).getVisibility());
        assertEquals(View.VISIBLE, rows.get(2).findViewById(R.id.ll_expandTop).getVisibility());
    }

    @Test
    public void deletingAnItemKeepsTheOtherItemsSwitches() {
        newEntry("Service A", MARCH_1, "a", "1", true);
        newEntry("Brakes B", MARCH_1.plusHours(1), "b", "1", true);
        newEntry("Wipers C", MARCH_1.plusHours(2), "c", "1", true);
        JAVA_D_Filters filters = open(JAVA_D_Filters.class);
        // The filters list follows creation order, so row 1 is brakes, and switching it off hides
        // entry b.
        tap(row(filters, 1).findViewById(R.id.itemSwitch));
        tap(filters.findViewById(R.id.bt_apply));
        JAVA_B_Main main = follow(filters, JAVA_B_Main.class);
        assertEquals(Arrays.asList("c", "a"), log(main));

        // Row 1 is entry a. Deleting its item must drop only that switch: brakes stays off, so
        // only c remains.
        delete(main, 1);
        assertEquals(Collections.singletonList("c"), log(recreated(JAVA_B_Main.class)));
    }
}
