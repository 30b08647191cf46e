/*
 * Robolectric tests for the filters screen: item switches that hide entries, the date spinner's
 * presets, the custom range dialog, and the reset to All time when the main screen is left.
 * Entries are made through the events screen with days relative to today. Each check compares the
 * main log after Apply with the days a predicate keeps, so the tests hold whatever day they run.
 */
package play.carrlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static play.carrlog.Screens.*;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.widget.CalendarView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class FiltersScreenTest {

    /**
     * Preset expectations are computed from this day rather than from fixed dates.
     */
    private static final LocalDate TODAY = LocalDate.now();

    /** One entry a day, described by its date, all of item "oil", made in the events dialog. */
    private static void entriesOn(LocalDate... days) {
        // The first day creates the oil item through New. The remaining days use tile 1, which is
        // then that same item, so every entry shares one item. Each description is the day's ISO
        // text, which lets kept predict the log.
        newEntry("Oil", days[0].atTime(10, 0), days[0].toString(), "1", true);
        for (int i = 1; i < days.length; i++) {
            recentEntry(1, days[i].atTime(10, 0), days[i].toString(), "1", true);
        }
    }

    /** Picks a spinner entry on the filters screen. */
    private static JAVA_D_Filters choose(String filter) {
        JAVA_D_Filters filters = open(JAVA_D_Filters.class);
        Spinner spinner = filters.findViewById(R.id.sp_date_filter);
        // Selects by the label's index in date_filters, so the test does not depend on spinner
        // positions. idle then lets the selection listener run.
        spinner.setSelection(Arrays.asList(filters.getResources().getStringArray(R.array.date_filters)).indexOf(filter));
        idle();
        return filters;
    }

    private static JAVA_B_Main apply(JAVA_D_Filters filters) {
        tap(filters.findViewById(R.id.bt_apply));
        return follow(filters, JAVA_B_Main.class);
    }

    /** The descriptions that the main screen shows after Apply, oldest first. */
    private static List<String> shown(JAVA_D_Filters filters) {
        List<String> shown = log(apply(filters));
        // The log shows newest first; reversing it gives oldest first, matching the sorted days
        // passed to entriesOn.
        Collections.reverse(shown);
        return shown;
    }

    /**
     * Lists, in the given order, the ISO text of each day the predicate accepts, which is the
     * expected log.
     */
    private static List<String> kept(List<LocalDate> days, Predicate<LocalDate> keep) {
        List<String> kept = new ArrayList<>();
        for (LocalDate day : days) {
            if (keep.test(day)) {
                kept.add(day.toString());
            }
        }
        return kept;
    }

    private static SharedPreferences prefs(JAVA_D_Filters filters) {
        // The date filter lives in its own preferences file, not in the defaults that TinyDB
        // reads.
        return filters.getSharedPreferences("pref_expense", 0);
    }

    @Test
    public void switchingAnItemOffHidesItsEntriesAndOnShowsThem() {
        newEntry("Oil", TODAY.atTime(9, 0), "oil", "1", true);
        newEntry("Fuel", TODAY.atTime(10, 0), "fuel", "1", true);
        JAVA_D_Filters filters = open(JAVA_D_Filters.class);
        // Row 0 is oil, the first item made, so switching it off leaves only fuel.
        tap(row(filters, 0).findViewById(R.id.itemSwitch));
        assertEquals(Collections.singletonList("fuel"), log(apply(filters)));

        filters = open(JAVA_D_Filters.class);
        assertFalse(((android.widget.Switch) row(filters, 0).findViewById(R.id.itemSwitch)).isChecked());
        tap(row(filters, 0).findViewById(R.id.itemSwitch));
        assertEquals(Arrays.asList("fuel", "oil"), log(apply(filters)));

        // Scrolling recycles oil's row for fuel, switched off: oil's switch stays on.
        filters = open(JAVA_D_Filters.class);
        tap(row(filters, 1).findViewById(R.id.itemSwitch));
        RecyclerView list = filters.findViewById(R.id.recyclerView);
        list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(0), 1);
        assertEquals(Arrays.asList(true, false), new TinyDB(filters).getListBoolean("itemSwitch"));
    }

    @Test
    public void todayShowsOnlyTodaysEntries() {
        entriesOn(TODAY.minusDays(1), TODAY);
        assertEquals(Collections.singletonList(TODAY.toString()), shown(choose("Today")));
    }

    @Test
    public void eachPresetKeepsTheEntriesOfItsRange() {
        YearMonth month = YearMonth.now();
        YearMonth last = month.minusMonths(1);
        // The days sit on month edges: a day a year and a month back, the end of the month before
        // last, the first and last of last month, the first of this month, yesterday and today.
        // Sorting keeps them oldest first even when yesterday falls in last month.
        List<LocalDate> days = Arrays.asList(last.minusYears(1).atDay(15), last.minusMonths(1).atEndOfMonth(),
                last.atDay(1), last.atEndOfMonth(), month.atDay(1), TODAY.minusDays(1), TODAY);
        Collections.sort(days);
        entriesOn(days.toArray(new LocalDate[0]));

        // Each preset is compared with a predicate over the same days; for example, This month
        // keeps every day whose YearMonth equals the current one.
        assertEquals(kept(days, d -> d.equals(TODAY.minusDays(1))), shown(choose("Yesterday")));
        assertEquals(kept(days, d -> YearMonth.from(d).equals(month)), shown(choose("This month")));
        assertEquals(kept(days, d -> YearMonth.from(d).equals(last)), shown(choose("Last month")));
        assertEquals(kept(days, d -> true), shown(choose("All time")));
    }

    @Test
    public void aCustomRangeShowsOnlyTheEntriesInsideIt() {
        LocalDate from = LocalDate.of(2026, 2, 27);
        LocalDate to = LocalDate.of(2026, 3, 2);
        // One day on each side of the range checks that both ends are inclusive and that nothing
        // outside shows.
        entriesOn(from.minusDays(1), from, to, to.plusDays(1));
        JAVA_D_Filters filters = choose("Custom");
        Dialog range = dialog();
        pickDay(range.findViewById(R.id.calendarView1), from);
        pickDay(range.findViewById(R.id.calendarView2), to);
        tap(range.findViewById(R.id.buttonSave));

        assertFalse(range.isShowing());
        assertEquals(Arrays.asList(from.toString(), to.toString()), shown(filters));
    }

    @Test
    public void aToDateBeforeTheFromDateIsRefusedAndCancelKeepsTheStoredRange() {
        JAVA_D_Filters filters = choose("Custom");
        Dialog range = dialog();
        pickDay(range.findViewById(R.id.calendarView1), LocalDate.of(2026, 1, 10));
        pickDay(range.findViewById(R.id.calendarView2), LocalDate.of(2025, 12, 31));
        tap(range.findViewById(R.id.buttonSave));
        // A refused range shows the toast, leaves the dialog open and stores no start date.
        assertEquals("'To date' must be greater than or equal to 'From date' ", ShadowToast.getTextOfLatestToast());
        assertTrue(range.isShowing());
        assertNull(prefs(filters).getString("dateS", null));
        // The same day for both ends is accepted and stored as start and end.
        pickDay(range.findViewById(R.id.calendarView2), LocalDate.of(2026, 1, 10));
        tap(range.findViewById(R.id.buttonSave));

        filters = choose("All time");
        ((Spinner) filters.findViewById(R.id.sp_date_filter)).setSelection(5);
        range = dialog();
        pickDay(range.findViewById(R.id.calendarView1), LocalDate.of(2020, 1, 1));
        tap(range.findViewById(R.id.buttonCancel));
        assertEquals("20260110", prefs(filters).getString("dateS", null));
        assertEquals("20260110", prefs(filters).getString("dateE", null));
    }

    @Test
    public void backOpensTheMainScreenAndLeavingItResetsTheFilterToAllTime() {
        entriesOn(TODAY.minusDays(1), TODAY);
        JAVA_D_Filters filters = choose("Today");
        filters.onBackPressed();
        // Back from the filters screen keeps Today, so only one of the two entries shows.
        assertEquals(1, log(follow(filters, JAVA_B_Main.class)).size());

        // Pausing and stopping the main screen resets the stored filter to All time at position 4,
        // and a fresh main screen shows both entries.
        leave();
        assertEquals("All time", prefs(filters).getString("dateFilter", null));
        assertEquals(4, prefs(filters).getInt("dateFilterPosition", -1));
        assertEquals(2, log(open(JAVA_B_Main.class)).size());
    }
}
