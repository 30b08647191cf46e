/*
 * Shows the recent item names and images stored in TinyDB in a four-column grid under a banner ad.
 * The lists are loaded in onCreate before rv() hands them to JAVA_C_RvAdapter. Back opens
 * JAVA_B_Main and finishes this screen.
 */
package play.carrlog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class JAVA_C_Events extends AppCompatActivity {

    //Globally declared ArrayList for RecyclerView adapter
    ArrayList<String> recentItemNames = new ArrayList<>();

    ArrayList<String> recentItemImages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c_events);

        AdView mAdView= findViewById(R.id.adView);
        AdRequest adRequest;
        adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        final TinyDB tinydb = new TinyDB(this);

        // These replace the empty initial lists and must be loaded before rv(), because the
        // adapter receives these list objects.
        recentItemNames = tinydb.getListString("recentItemNames");
        recentItemImages =tinydb.getListString("recentItemImages");

        rv();

    }

    @Override
    public void onBackPressed() {
        // Back opens JAVA_B_Main explicitly and finishes this screen instead of following the
        // normal back stack.
        Intent intent = new Intent(this, JAVA_B_Main.class);
        startActivity(intent);
        finish();
    }

    public void rv(){
        // The content root is passed to the adapter as a ViewGroup.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        RecyclerView rv = findViewById(R.id.recyclerView);
        rv.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        rv.setAdapter(new JAVA_C_RvAdapter(this,recentItemNames,recentItemImages,viewGroup));

    }
}
