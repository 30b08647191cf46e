/*
 * Binds each item's name, drawable and on/off switch into a row, and persists switch changes. The
 * three lists are shared with the creating screen and indexed in parallel, with itemNames setting
 * the row count. Toggling a switch updates that index in the shared list and rewrites the whole
 * list to TinyDB under "itemSwitch".
 */
package play.carrlog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class JAVA_D_RvAdapter extends RecyclerView.Adapter<JAVA_D_RvAdapter.MyViewHolder>{

    Context context;
    ArrayList<String> itemNames;
    ArrayList<String> itemImages;
    ArrayList<Boolean> itemSwitch;
    TinyDB tinydb;

    public JAVA_D_RvAdapter(Context ct, ArrayList<String> names, ArrayList<String> images, ArrayList<Boolean> itemSwitch){
        context = ct;
        this.itemNames = names;
        this.itemImages = images;
        this.itemSwitch = itemSwitch;
        tinydb = new TinyDB(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.activity_d_rv_row, parent, false);
        return new JAVA_D_RvAdapter.MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.itemName.setText(itemNames.get(position));
        // The image string is a drawable resource name resolved at runtime; getIdentifier returns
        // 0 when no drawable has that name.
        int drawableResourceId = context.getResources().getIdentifier(itemImages.get(position), "drawable", context.getPackageName());
        holder.itemImage.setImageResource(drawableResourceId);
        // A recycled row still holds its last item's listener, which must not see this change.
        holder.itemSwitch.setOnCheckedChangeListener(null);
        holder.itemSwitch.setChecked(itemSwitch.get(position));

        // Tapping a row only shows its name in a toast.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, itemNames.get(position), Toast.LENGTH_SHORT).show();
            }
        });
        holder.itemSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // position is the one captured at bind time, and the full list is saved on every
                // toggle, not just the changed entry.
                itemSwitch.set(position, isChecked);
                tinydb.putListBoolean("itemSwitch", itemSwitch);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Row count follows itemNames, so itemImages and itemSwitch need at least as many entries.
        return itemNames.size();
    }

    /**
     * Looks up the three row views once per inflated row so binding does not search the layout
     * again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView itemName;
        ImageView itemImage;
        Switch itemSwitch;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.itemName);
            itemImage = itemView.findViewById(R.id.itemImage);
            itemSwitch = itemView.findViewById(R.id.itemSwitch);
        }
    }
}
