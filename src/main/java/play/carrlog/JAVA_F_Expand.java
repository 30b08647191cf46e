/*
 * Shows the detail view of one saved entry. The index stored under "slno_expand" selects the same
 * position from seven parallel TinyDB lists (name, image, date, time, description, price, spend
 * flag). Those values are then written into the layout's views.
 */
package play.carrlog;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class JAVA_F_Expand extends AppCompatActivity {

    TinyDB tinydb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_f_expand);

        // Admob banner
        AdView adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // ./Admob banner

        tinydb = new TinyDB(this);
        // Every list below is read at this index, so each must have more than currentItem entries
        // or get() throws.
        int currentItem = tinydb.getInt("slno_expand");

        ArrayList<String> itemNames = tinydb.getListString("itemNames");
        ArrayList<String> itemImages = tinydb.getListString("itemImages");
        ArrayList<String> itemDates = tinydb.getListString("itemDates");
        ArrayList<String> itemTimes = tinydb.getListString("itemTimes");
        ArrayList<String> itemDescriptions = tinydb.getListString("itemDescriptions");
        ArrayList<String> itemPrices = tinydb.getListString("itemPrices");
        ArrayList<Boolean> itemSpendFlag = tinydb.getListBoolean("itemSpendFlag");


        String itemName = itemNames.get(currentItem);
        // The image list holds drawable names, turned into resource ids at runtime.
        int imageResource = getResources().getIdentifier(itemImages.get(currentItem), "drawable", getPackageName());
        String itemDate = itemDates.get(currentItem);
        String itemTime = itemTimes.get(currentItem);
        String itemDescription = itemDescriptions.get(currentItem);
        String itemPrice = itemPrices.get(currentItem);
        Boolean spendFlag = itemSpendFlag.get(currentItem);

        TextView name = findViewById(R.id.name);
        ImageView image = findViewById(R.id.image);
        TextView date_time = findViewById(R.id.date_time);
        TextView price = findViewById(R.id.price);
        TextView description = findViewById(R.id.description);

        name.setText(itemName);
        image.setImageResource(imageResource);
        // Date and time are stored separately and joined with one space.
        date_time.setText(itemDate + " " + itemTime);
        // The flag decides wording and colour: true is an expense shown in red, false an income
        // shown in green.
        if(spendFlag){
            price.setText("You spend " + itemPrice);
            price.setTextColor(Color.parseColor("#FF0000"));
        }
        else{
            price.setText("You earn " + itemPrice);
            price.setTextColor(Color.parseColor("#00FF00"));
        }

        description.setText(itemDescription);
    }
}
