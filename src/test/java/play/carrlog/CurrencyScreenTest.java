/*
 * Robolectric tests for the currency screen. One test picks a currency and follows it to the main
 * log's price symbol and to the entry dialog's price label. The other checks that Back leads to
 * the main screen.
 */
package play.carrlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static play.carrlog.Screens.*;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;

@RunWith(RobolectricTestRunner.class)
public class CurrencyScreenTest {

    @Test
    public void aPickedCurrencyShowsBesidePricesOnTheMainScreenAndInTheEntryDialog() {
        JAVA_B_Main main = newEntry("Oil", LocalDateTime.of(2026, 3, 1, 10, 0), "filter", "25", true);
        shadowOf(main).clickMenuItem(R.id.action_setings);
        JAVA_E_Currency currency = follow(main, JAVA_E_Currency.class);
        // Row 2 of the currencies array is the United Kingdom entry, shown split into a country
        // view and a symbol view.
        View pound = row(currency, 2);
        assertEquals("United Kingdom", text(pound, R.id.itemCountry));
        assertEquals("£", text(pound, R.id.itemCurrency));

        tap(pound);
        assertEquals("Selected currency '£'", ShadowToast.getTextOfLatestToast());
        // Tapping a row stores the choice, shows a toast and finishes this screen, which starts
        // the main screen that follow then opens.
        assertTrue(currency.isFinishing());
        main = follow(currency, JAVA_B_Main.class);
        assertEquals("£", text(row(main, 0), R.id.tv_priceSymbol));

        tap(main.findViewById(R.id.fab));
        JAVA_C_Events events = follow(main, JAVA_C_Events.class);
        tap(row(events, 0));
        assertEquals("£", text(dialog().getWindow().getDecorView(), R.id.priceImage));
    }

    @Test
    public void backOpensTheMainScreen() {
        JAVA_E_Currency currency = open(JAVA_E_Currency.class);
        currency.onBackPressed();
        follow(currency, JAVA_B_Main.class);
        assertTrue(currency.isFinishing());
    }
}
