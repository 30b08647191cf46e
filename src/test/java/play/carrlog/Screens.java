package play.carrlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.CalendarView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/** Drives the app's screens as a user would: taps, typing, pickers. */
final class Screens {

    private Screens() {
    }

    /** The screen opened last, which keeps track of it when it recreates itself. */
    private static ActivityController<? extends Activity> last;

    static <T extends Activity> T open(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Opens the screen that {@code from} started last, after checking that it is {@code screen}. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, next);
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        last = controller;
        return controller.get();
    }

    /** The screen opened last, as it is after recreating itself. */
    static <T extends Activity> T recreated(Class<T> screen) {
        idle();
        return screen.cast(last.get());
    }

    /** The user leaves the screen opened last. */
    static void leave() {
        last.pause().stop();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(Activity screen, int position) {
        idle();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs a second of frames, drawing the screen as Android does, so that animations end. */
    static void settle(Activity screen) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.getWindow().getDecorView().draw(canvas);
        }
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    static Dialog dialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    static void pickDateTime(Dialog dialog, LocalDateTime when) {
        tap(dialog.findViewById(R.id.et_itemDate));
        DatePickerDialog date = (DatePickerDialog) dialog();
        date.updateDate(when.getYear(), when.getMonthValue() - 1, when.getDayOfMonth());
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        tap(dialog.findViewById(R.id.et_itemTime));
        TimePickerDialog time = (TimePickerDialog) dialog();
        time.updateTime(when.getHour(), when.getMinute());
        tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Fills an entry dialog of the events screen and saves it; returns the main screen it opens. */
    static JAVA_B_Main save(JAVA_C_Events events, Dialog dialog, LocalDateTime when, String description, String price, boolean spend) {
        pickDateTime(dialog, when);
        View odo = dialog.findViewById(R.id.et_odo);
        type(dialog, odo != null ? R.id.et_odo : R.id.et_itemOdo, "12000");
        type(dialog, R.id.et_itemdescription, description);
        type(dialog, R.id.et_itemPrice, price);
        tap(dialog.findViewById(spend ? R.id.rb_spend : R.id.rb_earn));
        tap(dialog.findViewById(R.id.buttonSave));
        return follow(events, JAVA_B_Main.class);
    }

    /** A new item through the events screen's New tile. */
    static JAVA_B_Main newEntry(String title, LocalDateTime when, String description, String price, boolean spend) {
        JAVA_C_Events events = open(JAVA_C_Events.class);
        tap(row(events, 0));
        Dialog dialog = dialog();
        type(dialog, R.id.et_itemName, title);
        return save(events, dialog, when, description, price, spend);
    }

    /** Another entry of a recent item, through its tile (tile 1 is the newest item). */
    static JAVA_B_Main recentEntry(int tile, LocalDateTime when, String description, String price, boolean spend) {
        JAVA_C_Events events = open(JAVA_C_Events.class);
        tap(row(events, tile));
        return save(events, dialog(), when, description, price, spend);
    }

    /** Picks a day in a calendar: moves it to that month, then taps the day as accessibility would. */
    static void pickDay(CalendarView calendar, LocalDate day) {
        calendar.setDate(day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        idle();
        String label = day.format(DateTimeFormatter.ofPattern("dd MMMM yyyy"));
        for (View month : descendants(calendar, new ArrayList<>())) {
            AccessibilityNodeProvider days = month.getAccessibilityNodeProvider();
            if (days != null && label.contentEquals(days.createAccessibilityNodeInfo(day.getDayOfMonth()).getContentDescription())) {
                days.performAction(day.getDayOfMonth(), AccessibilityNodeInfo.ACTION_CLICK, null);
                idle();
                return;
            }
        }
        fail("no day " + label);
    }

    private static List<View> descendants(View view, List<View> found) {
        found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            descendants(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    /** The main screen's rows top to bottom, each bound as the list binds it. */
    static List<View> rows(Activity main) {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    /** The descriptions of the main screen's rows, top to bottom. */
    static List<String> log(JAVA_B_Main main) {
        List<String> log = new ArrayList<>();
        for (View row : rows(main)) {
            log.add(text(row, R.id.itemDescription));
        }
        return log;
    }
}
