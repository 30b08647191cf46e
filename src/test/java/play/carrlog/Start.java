package play.carrlog;

import static play.carrlog.Screens.text;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The start command (see README.md), not a test: builds the launcher activity that the manifest
 * names, takes it through create, start and resume in Robolectric, and prints its main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        System.out.println("== " + toolbar.getTitle() + " ==");
        List<View> rows = Screens.rows(activity);
        if (rows.isEmpty()) {
            System.out.println("(no entries yet: tap New to add one)");
        }
        for (View row : rows) {
            System.out.println(text(row, R.id.itemName) + " | " + text(row, R.id.itemDate) + " | "
                    + text(row, R.id.tv_priceSymbol) + text(row, R.id.itemPrice));
        }
    }

    /** Starts the manifest's launcher activity as Android would. */
    static Activity launch() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }
}
