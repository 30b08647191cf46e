/*
 * Robolectric tests for the events screen, where tile 0 opens a dialog for a new item and later
 * tiles add entries to items already used. They check how a typed title becomes an item name and
 * image, that TinyDB's parallel lists grow together, the order of validation toasts, the stored
 * date formats and the order of the tiles. Each entry is saved through the Screens helpers, which
 * end on the main screen.
 */
package play.carrlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static play.carrlog.Screens.*;

import android.app.Dialog;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class EventsScreenTest {

    /**
     * A fixed time, so stored dates and times do not depend on the clock.
     */
    private static final LocalDateTime WHEN = LocalDateTime.of(2026, 3, 1, 13, 5);

    private static int image(Dialog dialog) {
        // Reads which drawable resource the image view was set from, so tests compare resource ids
        // rather than pixels.
        return shadowOf(((ImageView) dialog.findViewById(R.id.itemImage)).getDrawable()).getCreatedFromResId();
    }

    /** Types a title in the New tile's dialog, checks the image it picks, then saves. */
    private static JAVA_B_Main newTitled(String title, int image) {
        JAVA_C_Events events = open(JAVA_C_Events.class);
        tap(row(events, 0));
        Dialog dialog = dialog();
        type(dialog, R.id.et_itemName, title);
        // The image shown before saving must already match the typed title.
        assertEquals(image, image(dialog));
        return save(events, dialog, WHEN, "done", "25.5", true);
    }

    @Test
    public void aTitleWithAKnownWordSavesUnderThatWordWithItsImage() {
        JAVA_B_Main main = newTitled("Oil change", R.drawable.itm_oil);

        TinyDB db = new TinyDB(main);
        // "Oil change" is stored as the lowercase known word "oil", both in the full entry lists
        // and in the recent-item lists, with its switch on.
        assertEquals(Collections.singletonList("oil"), db.getListString("itemNames"));
        assertEquals(Collections.singletonList("itm_oil"), db.getListString("itemImages"));
        assertEquals(Collections.singletonList("oil"), db.getListString("recentItemNames"));
        assertEquals(Collections.singletonList("itm_oil"), db.getListString("recentItemImages"));
        assertEquals(Collections.singletonList(true), db.getListBoolean("itemSwitch"));
        assertEquals("oil", text(rows(main).get(0), R.id.itemName));
    }

    @Test
    public void aTitleWithNoKnownWordSavesUnderItsFirstWordWithTheDefaultImage() {
        JAVA_B_Main main = newTitled("Brake pads", R.drawable.itm_default);

        // With no known word, the item is named by the first word in lowercase, so "Brake pads"
        // becomes "brake".
        assertEquals(Collections.singletonList("brake"), new TinyDB(main).getListString("itemNames"));
        assertEquals(Collections.singletonList("itm_default"), new TinyDB(main).getListString("itemImages"));
    }

    @Test
    public void aRecentTileAddsAnotherEntryOfThatItemWithoutASecondTile() {
        newEntry("Diesel", WHEN, "first", "50", true);
        JAVA_C_Events events = open(JAVA_C_Events.class);
        // Tile 1 is the diesel item made above. Its dialog shows the stored name and the fuel
        // image, so "diesel" maps to itm_fuel.
        tap(row(events, 1));
        Dialog dialog = dialog();
        assertEquals("diesel", text(dialog.getWindow().getDecorView(), R.id.itemName));
        assertEquals(R.drawable.itm_fuel, image(dialog));
        // A description full of quotes, brackets, commas, a backslash and unusual characters must
        // come back unchanged from the stored list.
        String typed = "Top-up, \"half\" [tank] ‚‗‚ 50% \\ done";
        JAVA_B_Main main = save(events, dialog, WHEN.plusDays(1), typed, "20", false);

        TinyDB db = new TinyDB(main);
        assertEquals(Arrays.asList("diesel", "diesel"), db.getListString("itemNames"));
        assertEquals(Arrays.asList("first", typed), db.getListString("itemDescriptions"));
        // A second entry of the same item grows itemNames but not the recent items or the
        // switches, which hold one value per item.
        assertEquals(Collections.singletonList("diesel"), db.getListString("recentItemNames"));
        assertEquals(Collections.singletonList(true), db.getListBoolean("itemSwitch"));
        // The later entry comes first in the log.
        assertEquals(Arrays.asList(typed, "first"), log(main));
    }

    @Test
    public void backOpensTheMainScreen() {
        JAVA_C_Events events = open(JAVA_C_Events.class);
        events.onBackPressed();
        follow(events, JAVA_B_Main.class);
        assertTrue(events.isFinishing());
    }

    @Test
    public void emptyFieldsGiveToastsInOrderAndStoreNothing() {
        JAVA_C_Events events = open(JAVA_C_Events.class);
        tap(row(events, 0));
        Dialog dialog = dialog();
        // Each step taps Save, expects the toast for the first field still missing, then fills
        // that field. The order is description, odometer, price, then title. A title of only
        // spaces still counts as missing.
        String[][] steps = {
                {"Enter a description", "et_itemdescription", "rotate"},
                {"Enter odometer reading", "et_itemOdo", "12000"},
                {"Enter a valid price", "et_itemPrice", "10"},
                {"Enter a title", "et_itemName", "   "},
                {"Enter a title", "et_itemName", "Tyres"},
        };
        for (String[] step : steps) {
            tap(dialog.findViewById(R.id.buttonSave));
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            // A refused save must write no entry.
            assertEquals(Collections.emptyList(), new TinyDB(events).getListString("itemNames"));
            type(dialog, events.getResources().getIdentifier(step[1], "id", events.getPackageName()), step[2]);
        }
        tap(dialog.findViewById(R.id.buttonSave));
        assertEquals(Collections.singletonList("tyres"), new TinyDB(events).getListString("itemNames"));
    }

    @Test
    public void theDateAndTimePickedAreWhatTheEntryStores() {
        JAVA_B_Main main = newEntry("Service", LocalDateTime.of(2025, 12, 31, 0, 7), "yearly", "1", true);

        TinyDB db = new TinyDB(main);
        assertEquals(Collections.singletonList("20251231"), db.getListString("formattedDateList"));
        // For a time just after midnight, the sort key ends in 0007 (24-hour hhmm), while the
        // shown time is 12-hour, 12:07 AM.
        assertEquals(Collections.singletonList("202512310007"), db.getListString("filteredDateTimeStamp"));
        assertEquals(Collections.singletonList("12:07 AM"), db.getListString("itemTimes"));
        assertEquals(Collections.singletonList("Dec 31, 2025"), db.getListString("itemDates"));
    }

    @Test
    public void tilesShowNewestItemFirstAfterTheNewTile() {
        newEntry("Oil", WHEN, "a", "1", true);
        newEntry("Fuel", WHEN, "b", "1", true);
        newEntry("Wash", WHEN, "c", "1", true);
        JAVA_C_Events events = open(JAVA_C_Events.class);
        // Tile 0 is New, and the items follow in reverse order of creation.
        String[] tiles = {"New", "wash", "fuel", "oil"};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(tiles[i], text(row(events, i), R.id.name));
        }
    }
}
