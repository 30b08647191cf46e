/*
 * Supplies a RecyclerView whose first tile is a fixed "New" entry, followed by the recently used
 * items with the last stored one first, and opens a logging dialog when a tile is tapped. Both
 * dialogs fill date and time fields with the current moment and let the user change them through
 * pickers. The dialogs and pickers write the shared fields formattedDate and formattedTime, and
 * saveItem reads them when building the sortable stamp. On a valid save, saveItem appends one
 * value to each of several parallel TinyDB lists, adds a first-time item to the recent lists, then
 * starts JAVA_B_Main and finishes the current activity.
 */
package play.carrlog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Adapter positions are shifted by one against the recent lists because position 0 is taken by the
 * "New" tile.
 */
public class JAVA_C_RvAdapter extends RecyclerView.Adapter<JAVA_C_RvAdapter.MyViewHolder> {
    Context context;
    /**
     * Item names and drawable names that share an index. Both start as the lists passed in, and
     * saveItem replaces them with the copies it reloads from TinyDB.
     */
    ArrayList<String> recentItemNames;
    ArrayList<String> recentItemImages;
    /**
     * Passed as the parent when the dialog layouts are inflated, with attachToRoot false, so the
     * views get layout params without being added to it.
     */
    ViewGroup viewGroup;
    /**
     * Working copies of the stored entry lists. saveItem reloads each of them from TinyDB before
     * appending, so their values between saves are never read.
     */
    ArrayList<String> itemNames=new ArrayList<>();
    ArrayList<String> itemImages=new ArrayList<>();
    ArrayList<String> itemDates=new ArrayList<>();
    ArrayList<String> itemTimes=new ArrayList<>();
    ArrayList<String> itemDescriptions=new ArrayList<>();
    ArrayList<String> itemOdo=new ArrayList<>();
    ArrayList<String> itemPrices=new ArrayList<>();

    //Whether each saved entry is an expense
    ArrayList<Boolean> itemSpendFlag=new ArrayList<>();
    ArrayList<Integer> itemSlNo=new ArrayList<>();
    ArrayList<String> formattedDateList=new ArrayList<>();
    /**
     * One stamp per entry, made of the entry's yyyyMMdd date followed by its HHmm time.
     */
    ArrayList<String> filteredDateTimeStamp=new ArrayList<>();
    ArrayList<Boolean> itemSwitch=new ArrayList<>();
    /**
     * Compact date (yyyyMMdd) and time (HHmm) of the entry being edited. Opening a dialog sets
     * both to now, the pickers overwrite them, and saveItem reads them, so the last writer across
     * dialogs wins.
     */
    String formattedDate,formattedTime;

    /**
     * Consulted with lowercased single words. A non-null result is taken as a drawable name.
     */
    private ItemMap itemMap = ItemMap.getDefault();

    /**
     * Image and name chosen by the new-item name watcher and handed to saveItem. itemNameFromEt is
     * reset to empty each time the new-item dialog opens.
     */
    String itemImageFromEt, itemNameFromEt;
    /**
     * Read once in the constructor, so changing the stored preference takes effect only for an
     * adapter created afterwards.
     */
    boolean is24HrFormate;


    public JAVA_C_RvAdapter(Context context, ArrayList<String> recentItemNames, ArrayList<String> recentItemImages, ViewGroup viewGroup) {
        this.context = context;
        this.recentItemNames = recentItemNames;
        this.recentItemImages = recentItemImages;
        this.viewGroup=viewGroup;

        //Time display scheme stored in the app preferences
        TinyDB tinyDB=new TinyDB(context);
        is24HrFormate=tinyDB.getBoolean("is24HrFormate");

    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every tile, including the "New" tile, uses the same row layout.
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_c_rv_row,parent,false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Position 0 is always the add-new tile and never reads the recent lists, so it is shown
        // even when those lists are empty.
        if (position==0){
            holder.name.setText("New");
            holder.image.setImageResource(R.drawable.itm_new);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCustomDialogForAddNewItem(position);
                }
            });
        }
        else {
            // Maps adapter positions to list indices in reverse. With 5 recent items, position 1
            // gives index 4 (the last stored) and position 5 gives index 0. The mapping stays in
            // range only because getItemCount adds exactly one.
            final int position1=recentItemNames.size()-position;
            holder.name.setText(recentItemNames.get(position1));
            // Resolves the stored drawable name to a resource id each time the tile is bound.
            int imageResource=context.getResources().getIdentifier(recentItemImages.get(position1),"drawable",context.getPackageName());
            holder.image.setImageResource(imageResource);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures the list index, not the adapter position, so the
                    // dialog reads the same recent entry that this tile shows.
                    showCustomDialog(position1);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // The extra slot is the "New" tile at position 0.
        return recentItemNames.size()+1;

    }

    //Function for adding the item in the recycler view
    private void showCustomDialog(final int position) {
        LayoutInflater layoutInflater=LayoutInflater.from(context);
        final View dialogView=layoutInflater.inflate(R.layout.add_event_custome_layout,viewGroup,false);
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        builder.setView(dialogView);
        final AlertDialog alertDialog=builder.create();
        alertDialog.show();


        //Admob banner that get loaded at the bottom of the add event activity
        AdView mAdView = dialogView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        TinyDB tinyDB=new TinyDB(context);
        TextView priceImage=dialogView.findViewById(R.id.priceImage);

        // When no currency string is stored, the price label shows "$".
        if (tinyDB.getString("currency")==null){
            priceImage.setText("$");
        }else {
            priceImage.setText(tinyDB.getString("currency"));
        }

        ImageView itemImage=dialogView.findViewById(R.id.itemImage);
        int imageIdentifier=context.getResources().getIdentifier(recentItemImages.get(position),"drawable",context.getPackageName());
        itemImage.setImageResource(imageIdentifier);

        TextView itemName=dialogView.findViewById(R.id.itemName);
        itemName.setText(recentItemNames.get(position));

        Calendar c = Calendar.getInstance();

        // The locale's medium date text is what the user sees and what is stored as the item date,
        // while the compact forms below are kept separately for the stamp.
        final String todayDate= DateFormat.getDateInstance(DateFormat.MEDIUM).format(c.getTime());
        SimpleDateFormat fDate=new SimpleDateFormat("yyyyMMdd");
        formattedDate =fDate.format(c.getTime());
        SimpleDateFormat fTime=new SimpleDateFormat("HHmm");
        formattedTime=fTime.format(c.getTime());

        // In 12-hour mode the text is built by hand. Calendar.HOUR runs 0 to 11, so 0 is shown as
        // 12: 00:05 gives "12:05 AM" and 13:07 gives "1:07 PM".
        String today;
        //Current time of the the device gets retrieved for both in 24hr formate and AM PM formate
        if (is24HrFormate){
            today= DateFormat.getTimeInstance(DateFormat.SHORT).format(c.getTime());
        }else {
            String hr=""+c.get(Calendar.HOUR);
            if (hr.equals("0")){
                hr="12";
            }

           // Pads minutes to two digits, so 7 becomes "07".
           today= hr+":"+ String.format("%02d", c.get(Calendar.MINUTE));
            if (c.get(Calendar.AM_PM)==Calendar.AM){
                today=today+ " AM";
            }else if (c.get(Calendar.AM_PM)==Calendar.PM){
                today=today+ " PM";
            }
        }

        final EditText et_itemDate = dialogView.findViewById(R.id.et_itemDate);
        et_itemDate.setText(todayDate);
        final EditText et_itemTime = dialogView.findViewById(R.id.et_itemTime);
        et_itemTime.setText(today);

        et_itemDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The date and time fields open pickers on tap, and the pickers update both the
                // visible text and the shared compact fields.
                selectDate(et_itemDate);
            }
        });
        et_itemTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTime(et_itemTime);
            }
        });
        final EditText et_odo = dialogView.findViewById(R.id.et_odo);
        final EditText et_itemdescription = dialogView.findViewById(R.id.et_itemdescription);
        final EditText et_itemPrice = dialogView.findViewById(R.id.et_itemPrice);
        Button buttonSave = dialogView.findViewById(R.id.buttonSave);
        Button buttonCancel = dialogView.findViewById(R.id.buttonCancel);
        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //All text fields must be filled before the entry is saved
                if (!TextUtils.isEmpty(et_odo.getText().toString()) && !TextUtils.isEmpty(et_itemdescription.getText().toString()) && !TextUtils.isEmpty(et_itemPrice.getText().toString())) {
                    // The rb_spend radio button decides the flag: checked saves true, and any
                    // other choice saves false.
                    boolean isSpend=true;
                    RadioButton rb = dialogView.findViewById(R.id.rb_spend);
                    if (rb.isChecked()) {
                        isSpend = true;
                    } else {
                        isSpend = false;
                    }
                    // Read from the recent lists again at save time, using the same index the
                    // dialog was opened with.
                    String itemImage = recentItemImages.get(position);
                    String itemName = recentItemNames.get(position);

                    //Save the entry in shared preferences and add it to the recent item list
                    saveItem(itemName,itemImage,todayDate, et_itemDate.getText().toString(),et_itemTime.getText().toString(), et_odo.getText().toString(), et_itemdescription.getText().toString(), et_itemPrice.getText().toString(),isSpend);
                    // saveItem has already started JAVA_B_Main and finished the activity by the
                    // time the dialog is cancelled.
                    alertDialog.cancel();


                } else {
                    // Only the first missing field is reported, checked in the order description,
                    // odometer, then price.
                    if (TextUtils.isEmpty(et_itemdescription.getText().toString())) {
                        Toast.makeText(context, "Enter a description", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(et_odo.getText().toString())) {
                        Toast.makeText(context, "Enter odometer reading", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "Enter a valid price", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.cancel();
            }
        });

    }

    //Function for setting to get the date with date picker dialog
    private void selectDate(final TextView et_itemDate) {
        final Calendar mCalendar= Calendar.getInstance();
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, month);
                mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String selectedDate=DateFormat.getDateInstance(DateFormat.MEDIUM).format(mCalendar.getTime());
                et_itemDate.setText(selectedDate);
                SimpleDateFormat fDate=new SimpleDateFormat("yyyyMMdd");
                formattedDate =fDate.format(mCalendar.getTime());

            }
        };
        // Months are zero-based in both Calendar and DatePickerDialog, so the values pass through
        // without adjustment.
        new DatePickerDialog(context, dateSetListener, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH)).show();

    }
    //Function to get the time picker with the time based on the time scheme stored in the app preferences
    private void selectTime(final TextView textView){
        final Calendar mCalendar= Calendar.getInstance();
        TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {

                mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                mCalendar.set(Calendar.MINUTE, minute);
                // HHmm is always 24-hour, so 2:30 PM is stored as "1430" whichever display mode is
                // active.
                SimpleDateFormat fTime=new SimpleDateFormat("HHmm");
                formattedTime=fTime.format(mCalendar.getTime());
                String selectedTime;
                if (is24HrFormate){
                    selectedTime= DateFormat.getTimeInstance(DateFormat.SHORT).format(mCalendar.getTime());
                }else {
                    String hr=""+mCalendar.get(Calendar.HOUR);
                    if (hr.equals("0")){
                        hr="12";
                    }
                    selectedTime= hr+":"+ String.format("%02d", mCalendar.get(Calendar.MINUTE));
                    if (mCalendar.get(Calendar.AM_PM)==Calendar.AM){
                        selectedTime=selectedTime+ " AM";
                    }else if (mCalendar.get(Calendar.AM_PM)==Calendar.PM){
                        selectedTime=selectedTime+ " PM";
                    }
                }

                textView.setText(selectedTime);
            }
        };
        new TimePickerDialog(context, timeSetListener, mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE),is24HrFormate).show();

    }

    //Function for saving an entry and returning to the main screen
    private void saveItem(String itemName, String itemImage, String addedDate, String itemDate, String itemTime, String odo, String itemDescription, String itemPrice, Boolean isSpend) {
        TinyDB tinyDBs=new TinyDB(context);
        itemNames=tinyDBs.getListString("itemNames");
        itemImages=tinyDBs.getListString("itemImages");
        itemDates=tinyDBs.getListString("itemDates");
        itemTimes=tinyDBs.getListString("itemTimes");
        itemOdo=tinyDBs.getListString("itemOdo");
        itemDescriptions=tinyDBs.getListString("itemDescriptions");
        itemPrices=tinyDBs.getListString("itemPrices");
        itemSpendFlag=tinyDBs.getListBoolean("itemSpendFlag");
        formattedDateList=tinyDBs.getListString("formattedDateList");
        filteredDateTimeStamp=tinyDBs.getListString("filteredDateTimeStamp");
        // The lists are read fresh before appending, so entries saved elsewhere since the adapter
        // was built are kept.
        itemSlNo=tinyDBs.getListInt("itemSlNo");

        itemNames.add(itemName);
        itemImages.add(itemImage);
        itemDates.add(itemDate);
        itemTimes.add(itemTime);
        itemOdo.add(odo);
        itemDescriptions.add(itemDescription);
        itemPrices.add(itemPrice);
        itemSpendFlag.add(isSpend);
        // Uses the shared compact date and time as they stand at save time, which reflect the
        // dialog's initial values or the last picker choice.
        formattedDateList.add(formattedDate);
        filteredDateTimeStamp.add(formattedDate+formattedTime);
        // The serial number equals the list length before the add: with 3 stored entries the new
        // one gets 3, giving 0, 1, 2, and so on.
        itemSlNo.add(itemSlNo.size());

        tinyDBs.putListString("itemNames", itemNames);
        tinyDBs.putListString("itemImages",itemImages);
        tinyDBs.putListString("itemDates", itemDates);
        tinyDBs.putListString("itemTimes",itemTimes);
        tinyDBs.putListString("itemOdo",itemOdo);
        tinyDBs.putListString("itemDescriptions", itemDescriptions);
        tinyDBs.putListString("itemPrices",itemPrices);
        tinyDBs.putListBoolean("itemSpendFlag",itemSpendFlag);
        tinyDBs.putListString("formattedDateList",formattedDateList);
        tinyDBs.putListString("filteredDateTimeStamp",filteredDateTimeStamp);
        tinyDBs.putListInt("itemSlNo",itemSlNo);

        //Add the events done to recent item list

        recentItemNames=tinyDBs.getListString("recentItemNames");
        recentItemImages=tinyDBs.getListString("recentItemImages");


        // Only a name not already present is added. A repeated name keeps its original position
        // and image, and each addition also appends a true switch so that list stays the same
        // length as the recent lists.
        if (!recentItemNames.contains(itemName)) {

            recentItemNames.add(itemName);
            recentItemImages.add(itemImage);

            itemSwitch=tinyDBs.getListBoolean("itemSwitch");
            itemSwitch.add(true);

            tinyDBs.putListBoolean("itemSwitch", itemSwitch);
        }
        // Both lists are written back even when nothing was added.
        tinyDBs.putListString("recentItemNames", recentItemNames);
        tinyDBs.putListString("recentItemImages", recentItemImages);

        // Returns to the main screen and finishes the current activity, so the adapter is not
        // refreshed in place.
        Intent intent=new Intent(context, JAVA_B_Main.class);
        context.startActivity(intent);

        ((Activity)context).finish();
    }

    /**
     * Builds a dialog for an entry whose item name is typed freely. A text watcher picks the item
     * name and image from the typed words, and save also requires a non-blank name. The position
     * argument is not read.
     */
    private void showCustomDialogForAddNewItem(final int position) {
        LayoutInflater layoutInflater=LayoutInflater.from(context);
        final View dialogView=layoutInflater.inflate(R.layout.add_new_event_custome_layout,viewGroup,false);
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        builder.setView(dialogView);
        final AlertDialog alertDialog=builder.create();
        alertDialog.show();
        TinyDB tinyDB=new TinyDB(context);

        //Admob banner that get loaded at the bottom of the add event activity
        AdView mAdView = dialogView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        TextView priceImage=dialogView.findViewById(R.id.priceImage);

        if (tinyDB.getString("currency")==null){
            priceImage.setText("$");
        }else {
            priceImage.setText(tinyDB.getString("currency"));
        }

        final ImageView itemImage=dialogView.findViewById(R.id.itemImage);
        // Shows the "New" image until the name watcher replaces it.
        itemImage.setImageResource(R.drawable.itm_new);

        Calendar c = Calendar.getInstance();

        final String todayDate= DateFormat.getDateInstance(DateFormat.MEDIUM).format(c.getTime());
        SimpleDateFormat fDate=new SimpleDateFormat("yyyyMMdd");
        formattedDate =fDate.format(c.getTime());
        SimpleDateFormat fTime=new SimpleDateFormat("HHmm");
        formattedTime=fTime.format(c.getTime());
        String today;
        //Retrieving the current time of the device according to the stored time scheme
        if (is24HrFormate){
            today= DateFormat.getTimeInstance(DateFormat.SHORT).format(c.getTime());
        }else {
            String hr=""+c.get(Calendar.HOUR);
            if (hr.equals("0")){
                hr="12";
            }
            today= hr+":"+ String.format("%02d", c.get(Calendar.MINUTE));
            if (c.get(Calendar.AM_PM)==Calendar.AM){
                today=today+ " AM";
            }else if (c.get(Calendar.AM_PM)==Calendar.PM){
                today=today+ " PM";
            }
        }

        final EditText et_itemDate = dialogView.findViewById(R.id.et_itemDate);
        et_itemDate.setText(todayDate);
        final EditText et_itemTime = dialogView.findViewById(R.id.et_itemTime);
        et_itemTime.setText(today);
        et_itemDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDate(et_itemDate);
            }
        });
        et_itemTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTime(et_itemTime);
            }
        });
        final EditText et_itemdescription = dialogView.findViewById(R.id.et_itemdescription);
        final EditText et_itemName = dialogView.findViewById(R.id.et_itemName);
        final EditText et_itemOdo = dialogView.findViewById(R.id.et_itemOdo);

        // Reset so that a value left over from an earlier dialog is not reused.
        itemNameFromEt="";
        //Matching the words typed in the item name with the item library and loading the corresponding image
        et_itemName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                boolean itemImageNotExists = true;
                // Words are lowercased before lookup, so itemMap keys are matched in lower case.
                // Trimmed first, so the first word is never empty.
                String[] separated = charSequence.toString().trim().toLowerCase().split(" ");
                for (int k = 0; k < separated.length; k++) {
                    String words = separated[k];
                    //Checking for map to see if there is a match for image
                    String itemImageName = itemMap.get(words);
                    if (itemImageName != null) {
                        itemImageFromEt=itemImageName;
                        itemNameFromEt=words;
                        int imageIdentifier = context.getResources().getIdentifier(itemImageName, "drawable", context.getPackageName());
                        itemImage.setImageResource(imageIdentifier);
                        itemImageNotExists = false;
                    }
                }
                // With no match, the first word becomes the item name and the image falls back to
                // itm_default. For "oil change" with neither word mapped, the name is "oil".
                if (itemImageNotExists) {
                    itemNameFromEt=separated[0];
                    itemImageFromEt="itm_default";
                    itemImage.setImageResource(R.drawable.itm_default);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });


        final EditText et_itemPrice = dialogView.findViewById(R.id.et_itemPrice);
        Button buttonSave = dialogView.findViewById(R.id.buttonSave);
        Button buttonCancel = dialogView.findViewById(R.id.buttonCancel);
        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is trimmed before the check, so a name made only of spaces fails and
                // ends at the "Enter a title" message.
                if (!TextUtils.isEmpty(et_itemName.getText().toString().trim()) && !TextUtils.isEmpty(et_itemOdo.getText().toString()) && !TextUtils.isEmpty(et_itemdescription.getText().toString()) && !TextUtils.isEmpty(et_itemPrice.getText().toString())) {
                    boolean isSpend=true;
                    RadioButton rb = dialogView.findViewById(R.id.rb_spend);
                    if (rb.isChecked()) {
                        isSpend = true;
                    } else {
                        isSpend = false;
                    }
                    // Saves the word picked by the watcher, not the full text typed. The watcher
                    // has always run here, because the non-empty name check means the field has
                    // been edited.
                    saveItem(itemNameFromEt,itemImageFromEt,todayDate, et_itemDate.getText().toString(), et_itemTime.getText().toString(), et_itemOdo.getText().toString(), et_itemdescription.getText().toString(), et_itemPrice.getText().toString(),isSpend);
                    alertDialog.cancel();
                } else if (TextUtils.isEmpty(et_itemdescription.getText().toString())) {
                    Toast.makeText(context, "Enter a description", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(et_itemOdo.getText().toString())) {
                    Toast.makeText(context, "Enter odometer reading", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(et_itemPrice.getText().toString())) {
                    Toast.makeText(context, "Enter a valid price", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "Enter a title", Toast.LENGTH_SHORT).show();
                }
            }
        });
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.cancel();
            }
        });


    }



    /**
     * Holds the row's name text and image view, looked up once when the holder is created so
     * binding does not search the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView image;

        public MyViewHolder(View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.name);
            image=itemView.findViewById(R.id.image);
        }
    }
}
