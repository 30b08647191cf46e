/*
 * Lists country/currency pairs and lets the user pick a currency. Each string is split on "####"
 * into country and currency. Tapping a row saves the currency to TinyDB under "currency", confirms
 * it with a toast, opens the main screen and finishes the hosting activity.
 */
package play.carrlog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class JAVA_E_RvAdapter extends RecyclerView.Adapter<JAVA_E_RvAdapter.MyViewHolder>{

    Context context;
    ArrayList<String> itemCountry;
    TinyDB tinydb;

    public JAVA_E_RvAdapter(Context ct, ArrayList<String> country){
        context = ct;
        this.itemCountry = country;
        tinydb = new TinyDB(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.activity_e_rv_row, parent, false);
        return new JAVA_E_RvAdapter.MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Each entry must hold the separator: "A####B" yields ["A","B"], while an entry without it
        // yields one part, and parts[1] throws.
        String[] parts = itemCountry.get(position).split("####");
        holder.itemCountry.setText(parts[0]);
        holder.itemCurrency.setText(parts[1]);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // parts is captured from this bind, so the click saves the currency shown in this
                // row.
                tinydb.putString("currency", parts[1]);

                Toast.makeText(context, "Selected currency '" + parts[1] + "'", Toast.LENGTH_SHORT).show();

                // Return to the main screen
                Intent newIntent = new Intent(context, JAVA_B_Main.class);
                // The cast below requires the adapter's context to be an Activity; finishing it
                // keeps the picker off the back stack.
                context.startActivity(newIntent);
                ((Activity)context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemCountry.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView itemCountry;
        TextView itemCurrency;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            itemCountry = itemView.findViewById(R.id.itemCountry);
            itemCurrency = itemView.findViewById(R.id.itemCurrency);
        }
    }
}
