/*
 * Shows the currency list: onCreate loads the currencies string array into a list and passes it,
 * with this activity, to JAVA_E_RvAdapter on a vertical RecyclerView. Back replaces this screen
 * with the main screen.
 */
package play.carrlog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Currency screen: lists the "country####symbol" entries; JAVA_E_RvAdapter stores the one tapped.
 */
public class JAVA_E_Currency extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_currency);

        // Each resource entry is passed as it stands, with country and symbol still joined; the
        // split into the row's two views happens past this point.
        ArrayList<String> countries = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.currencies)));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new JAVA_E_RvAdapter(this, countries));
    }

    @Override
    public void onBackPressed() {
        // Back opens the main screen, as on the other screens.
        Intent intent = new Intent(this, JAVA_B_Main.class);
        startActivity(intent);
        // finish removes this screen, so Back from the main screen cannot return here.
        finish();
    }
}
