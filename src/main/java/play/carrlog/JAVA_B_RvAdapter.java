/*
 * Shows logged entries in a RecyclerView, newest first, and handles each row's actions: tapping a
 * row expands it, and the edit, delete and expand icons open an edit dialog, delete after
 * confirmation, or open a detail screen. Each row reads parallel in-memory lists, and
 * switchFilteredSlNo maps a row to its index in the lists stored in TinyDB. Edits and deletions
 * write those stored lists back and then recreate the hosting Activity. The edit click seeds
 * formattedDateEdit and formattedTimeEdit, the date and time pickers may overwrite them, and Save
 * reads them, so those three steps share that state.
 */
package play.carrlog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

//Adapter for RecyclerView
public class JAVA_B_RvAdapter extends RecyclerView.Adapter<JAVA_B_RvAdapter.MyViewHolder> {

    //Globally declared variables
    TinyDB tinydb;

    /**
     * Sort-key parts for the entry being edited: formattedDateEdit is yyyyMMdd and
     * formattedTimeEdit is HHmm. The edit click seeds them, the pickers may replace them, and Save
     * joins them into the stored timestamp.
     */
    String formattedDateEdit, formattedTimeEdit;
    /**
     * Adapter position of the row last tapped; it only counts as expanded while flagExpand is
     * true.
     */
    int positionExpand = 0;
    Boolean flagExpand = false;
    /**
     * Chooses both the picker mode and how selectTime formats the chosen time; nothing in this
     * class changes it from false.
     */
    Boolean is24HrFormate = false;

    //Context
    Context context;

    //ArrayLists
    ArrayList<String> itemNames;
    /**
     * Parallel lists: index i in each list describes the same entry, and getItemCount assumes they
     * are all as long as itemNames.
     */
    ArrayList<String> itemImages;
    ArrayList<String> itemDates;
    ArrayList<String> itemTimes;
    ArrayList<String> itemOdo;
    ArrayList<String> itemDescriptions;
    ArrayList<String> itemPrices;
    ArrayList<Boolean> itemSpendFlag;
    /**
     * Maps an index in the in-memory lists to that entry's index in the lists stored in TinyDB,
     * which is the index that edit, delete and expand work on.
     */
    ArrayList<Integer> switchFilteredSlNo;

    /**
     * Used only as the parent when inflating the edit dialog layout; with attachToRoot false it
     * supplies layout parameters without attaching the view.
     */
    ViewGroup viewGroup;


    //Adapter Constructor
    public JAVA_B_RvAdapter(Context context, ArrayList<String> itemNames, ArrayList<String> itemImages, ArrayList<String> itemDates, ArrayList<String> itemTimes, ArrayList<String> itemOdo, ArrayList<String> itemDescriptions, ArrayList<String> itemPrices, ArrayList<Boolean> itemSpendFlag, ArrayList<Integer> switchFilteredSlNo, ViewGroup viewGroup) {
        this.context = context;
        this.itemNames = itemNames;
        this.itemImages = itemImages;
        this.itemDates = itemDates;
        this.itemTimes = itemTimes;
        this.itemOdo = itemOdo;
        this.itemDescriptions = itemDescriptions;
        this.itemPrices = itemPrices;
        this.itemSpendFlag = itemSpendFlag;
        this.switchFilteredSlNo = switchFilteredSlNo;
        this.viewGroup = viewGroup;
        this.tinydb = new TinyDB(context); //TinyDB constructor

    }

    //Assign Row Layout
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_b_rv_row, parent, false);
        return new MyViewHolder(view);
    }

    //Binding row with View Objects and OnClick Events
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        //Snipit for Descending order
        final int itemPosition = itemNames.size() - position - 1;

        //set Item Name
        holder.itemName.setText(itemNames.get(itemPosition));

        //setItem Image
        String uri = itemImages.get(itemPosition); //get image from list
        // Resolves the stored image name to a drawable id at runtime; the lists keep resource
        // names, not ids.
        int imageResource = context.getResources().getIdentifier(uri, "drawable", context.getPackageName()); //this will return the drawable ID
        holder.itemImage.setImageResource(imageResource);


        holder.itemDate.setText(itemDates.get(itemPosition));
        holder.itemTime.setText(itemTimes.get(itemPosition));
        holder.itemOdo.setText(itemOdo.get(itemPosition));
        holder.itemDescription.setText(itemDescriptions.get(itemPosition));
        holder.itemPrice.setText(itemPrices.get(itemPosition));

        //On Click each row expand it
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the adapter position, not itemPosition, because the expansion check
                // further down compares against position.
                positionExpand = position;

                // Tapping an open row closes it. Tapping any other row opens that row, and because
                // only one positionExpand is kept, the row that was open closes.
                if (holder.ll_expand.getVisibility() == View.VISIBLE) {
                    flagExpand = false;
                } else {
                    flagExpand = true;
                }

                // Rebinds every row so each one reapplies the expand check against the new
                // positionExpand and flagExpand.
                notifyDataSetChanged();
            }
        });


        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> formattedDateList = tinydb.getListString("formattedDateList");
                ArrayList<String> filteredDateTimeStamp = tinydb.getListString("filteredDateTimeStamp");

                //Index of the item in the stored lists
                int SlNo = switchFilteredSlNo.get(itemPosition);
                // Seeds the date key from the stored list so that Save keeps the original key when
                // the date picker is not used.
                formattedDateEdit = formattedDateList.get(SlNo);

                //Taking last 4 digit from a String
                formattedTimeEdit = filteredDateTimeStamp.get(SlNo).substring(filteredDateTimeStamp.get(SlNo).length() - 4);
                // The stored timestamp is the yyyyMMdd date followed by HHmm, so the last four
                // characters are the time. For example, eight date digits followed by 0930 give
                // 0930. The stored index is passed as the dialog's position, so Save writes to the
                // stored lists.
                showCustomDialog(SlNo, itemImages.get(itemPosition), itemNames.get(itemPosition), itemDates.get(itemPosition), itemTimes.get(itemPosition), itemOdo.get(itemPosition), itemDescriptions.get(itemPosition), itemPrices.get(itemPosition), itemSpendFlag.get(itemPosition));
            }
        });

        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Index of the item in the stored lists
                int SlNo = switchFilteredSlNo.get(itemPosition);

                // Asks for confirmation, showing the entry's name and description, before anything
                // is removed.
                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                alert.setTitle(itemNames.get(itemPosition));
                alert.setMessage(itemDescriptions.get(itemPosition));
                alert.setPositiveButton("DELETE", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        //Getting List from TinyDB
                        ArrayList<String> itemNames = tinydb.getListString("itemNames");
                        ArrayList<String> itemImages = tinydb.getListString("itemImages");
                        ArrayList<String> itemDates = tinydb.getListString("itemDates");
                        ArrayList<String> itemTimes = tinydb.getListString("itemTimes");
                        ArrayList<String> itemOdo = tinydb.getListString("itemOdo");
                        ArrayList<String> itemDescriptions = tinydb.getListString("itemDescriptions");
                        ArrayList<String> itemPrices = tinydb.getListString("itemPrices");
                        ArrayList<Boolean> itemSpendFlag = tinydb.getListBoolean("itemSpendFlag");
                        ArrayList<String> formattedDateList = tinydb.getListString("formattedDateList");
                        ArrayList<String> filteredDateTimeStamp = tinydb.getListString("filteredDateTimeStamp");
                        ArrayList<Integer> itemSlNo = tinydb.getListInt("itemSlNo");


                        //Deleting the value by its ID value and updating lists
                        itemNames.remove(SlNo);
                        itemImages.remove(SlNo);
                        itemDates.remove(SlNo);
                        itemTimes.remove(SlNo);
                        itemOdo.remove(SlNo);
                        itemDescriptions.remove(SlNo);
                        itemPrices.remove(SlNo);
                        itemSpendFlag.remove(SlNo);
                        formattedDateList.remove(SlNo);
                        filteredDateTimeStamp.remove(SlNo);
                        // itemSlNo loses its last element rather than the one at SlNo, so its
                        // length drops by one along with the other lists.
                        itemSlNo.remove(itemSlNo.size() - 1);


                        //Update latest list to TinyDB
                        tinydb.putListString("itemNames", itemNames);
                        tinydb.putListString("itemImages", itemImages);
                        tinydb.putListString("itemDates", itemDates);
                        tinydb.putListString("itemTimes", itemTimes);
                        tinydb.putListString("itemOdo", itemOdo);
                        tinydb.putListString("itemDescriptions", itemDescriptions);
                        tinydb.putListString("itemPrices", itemPrices);
                        tinydb.putListBoolean("itemSpendFlag", itemSpendFlag);
                        tinydb.putListString("filteredDateTimeStamp", filteredDateTimeStamp);
                        tinydb.putListString("formattedDateList", formattedDateList);
                        tinydb.putListInt("itemSlNo", itemSlNo);


                        // recentItemNames, recentItemImages and itemSwitch are parallel and are
                        // removed at the same index.
                        ArrayList<String> recentItemNames = tinydb.getListString("recentItemNames");
                        ArrayList<String> recentItemImages = tinydb.getListString("recentItemImages");
                        ArrayList<Boolean> itemSwitch = tinydb.getListBoolean("itemSwitch");

                        //Removing the recent event when no entry of this item remains
                        if (!itemNames.contains(JAVA_B_RvAdapter.this.itemNames.get(itemPosition))) {

                            int idxItem = recentItemNames.indexOf(JAVA_B_RvAdapter.this.itemNames.get(itemPosition));
                            recentItemNames.remove(idxItem);
                            recentItemImages.remove(idxItem);
                            itemSwitch.remove(idxItem);
                            tinydb.putListString("recentItemNames", recentItemNames);
                            tinydb.putListString("recentItemImages", recentItemImages);
                            tinydb.putListBoolean("itemSwitch", itemSwitch);
                        }

                        //Recreating the Activity to see the updated items
                        ((Activity) context).recreate();
                    }
                });


                // Cancel only closes the dialog; nothing has been read or written at that point.
                alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });

                alert.setCancelable(true);
                AlertDialog alertShow = alert.create();
                alertShow.show();
            }
        });

        holder.iv_expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Index of the item in the stored lists
                int SlNo = switchFilteredSlNo.get(itemPosition);


                // Persists the stored index under slno_expand; it is written before startActivity
                // is called.
                tinydb.putInt("slno_expand", SlNo);

                Intent intent = new Intent(context, JAVA_F_Expand.class);
                context.startActivity(intent);
            }
        });

        //Custimize Elements on ViewHolder
        if (itemSpendFlag.get(itemPosition)) {

            //If SPEND
            holder.itemPrice.setTextColor(Color.parseColor("#FF5722")); //Deep orange
            holder.priceImage.setTextColor(Color.parseColor("#FF5722")); //Deep orange

        } else if (!itemSpendFlag.get(itemPosition)) {
            //If EARN

            holder.itemPrice.setTextColor(Color.parseColor("#4CAF50")); //Green
            holder.priceImage.setTextColor(Color.parseColor("#4CAF50")); //Green
        }

        //Show the date header only where the date differs from the previous row
        if (position == 0) {
            holder.ll_expandTop.setVisibility(View.VISIBLE);
        } else {
            if (itemDates.get(itemPosition).equals(itemDates.get(itemPosition + 1))) {
                holder.ll_expandTop.setVisibility(View.GONE);
            } else {
                holder.ll_expandTop.setVisibility(View.VISIBLE);
            }
        }

        //Expand listTiems
        if (flagExpand && positionExpand == position) {
            holder.ll_expand.setVisibility(View.VISIBLE);
        } else {
            holder.ll_expand.setVisibility(View.GONE);
        }


        // The first row hides its upper connector lines so the timeline does not extend above the
        // top entry.
        if (position == 0) {
            holder.lineImageTop.setVisibility(View.INVISIBLE);
            holder.lineImageTop1.setVisibility(View.INVISIBLE);
        } else {
            holder.lineImageTop.setVisibility(View.VISIBLE);
            holder.lineImageTop1.setVisibility(View.VISIBLE);
        }


        // The last row hides its lower connector lines and shows the spacer instead.
        if (position == itemNames.size() - 1) {
            holder.lineImageBottom.setVisibility(View.INVISIBLE);
            holder.lineImageBottom1.setVisibility(View.INVISIBLE);
            holder.lineImageBottom2.setVisibility(View.INVISIBLE);
            holder.vw_space.setVisibility(View.VISIBLE);

        } else {
            holder.lineImageBottom.setVisibility(View.VISIBLE);
            holder.lineImageBottom1.setVisibility(View.VISIBLE);
            holder.lineImageBottom2.setVisibility(View.VISIBLE);
            holder.vw_space.setVisibility(View.GONE);
        }

    }

    //CustomDialog to Edit the items
    private void showCustomDialog(final int position, String imageName, String name, String date, String time, String odo, String description, String price, Boolean spend) {

        //Get Image from String
        int imageResource = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName()); //this will return the drawable ID

        //Initiate layout
        View viewInflated = LayoutInflater.from(context).inflate(R.layout.add_event_custome_layout, viewGroup, false);

        //Setting the alertDialog with the layout
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        // The framework AlertDialog is used here, while the delete confirmation uses the support
        // AlertDialog.
        builder.setView(viewInflated);

        //Creating the AlertDialog to work on
        final android.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();

        //TinyDB
        final TinyDB tinydb = new TinyDB(context);

        //Variable to store user settings currency
        String currencyType = tinydb.getString("currency");

        //Assigning default currency to dollar if there is no user setting value
        if (currencyType == null) {
            currencyType = "$";
        }

        //TextView to display User's setting currency
        TextView priceImage = viewInflated.findViewById(R.id.priceImage);
        priceImage.setText(currencyType);

        //ImageView for selected item
        ImageView imageView = viewInflated.findViewById(R.id.itemImage);
        imageView.setImageResource(imageResource);

        //TextView to display the selected item
        TextView itemName = viewInflated.findViewById(R.id.itemName);
        itemName.setText(name);

        //EditText to change the selected item's date on given format
        final EditText et_itemDate = viewInflated.findViewById(R.id.et_itemDate);
        et_itemDate.setText(date);

        //EditText to change the selected item's time on given format
        final EditText et_itemTime = viewInflated.findViewById(R.id.et_itemTime);
        et_itemTime.setText(time);


        // The date and time fields open pickers when tapped; the pickers write both the visible
        // text and the shared sort-key fields.
        et_itemDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDate(et_itemDate);
            }
        });

        et_itemTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime(et_itemTime);
            }
        });

        //EditText to change the selected item's ODO value
        final EditText et_odo = viewInflated.findViewById(R.id.et_odo);

        //EditText to change the selected item's description on given format
        final EditText et_description = viewInflated.findViewById(R.id.et_itemdescription);

        //EditText to change the selected item's price on given format
        final EditText et_itemPrice = viewInflated.findViewById(R.id.et_itemPrice);


        et_odo.setText(odo);
        et_description.setText(description);
        et_itemPrice.setText(price);


        //RadioButton's for SPEND and EARN
        final RadioButton rb_spend = viewInflated.findViewById(R.id.rb_spend);
        final RadioButton rb_earn = viewInflated.findViewById(R.id.rb_earn);

        //Check SPEND EARN Radio button if the selected item is already set
        if (spend) {
            rb_spend.setChecked(true);
        } else {
            rb_earn.setChecked(true);
        }

        //SAVE and CANCEL button in Dialog
        Button buttonSave = viewInflated.findViewById(R.id.buttonSave);
        Button buttonCancel = viewInflated.findViewById(R.id.buttonCancel);

        //Save button in Custom Dialog
        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Update only if none of the fields is blank
                if (!TextUtils.isEmpty(et_odo.getText().toString())
                        && !TextUtils.isEmpty(et_description.getText().toString())
                        && !TextUtils.isEmpty(et_itemPrice.getText().toString())) {

                    //Getting values from EditText fields and RadioButton
                    Boolean spendEarn = false;
                    if (rb_spend.isChecked()) {
                        spendEarn = true;
                    }


                    //Getting list from TinyDB
                    ArrayList<String> itemDates = tinydb.getListString("itemDates");
                    ArrayList<String> itemTimes = tinydb.getListString("itemTimes");
                    ArrayList<String> itemOdo = tinydb.getListString("itemOdo");
                    ArrayList<String> itemDescriptions = tinydb.getListString("itemDescriptions");
                    ArrayList<String> itemPrices = tinydb.getListString("itemPrices");
                    ArrayList<Boolean> itemSpendFlag = tinydb.getListBoolean("itemSpendFlag");
                    ArrayList<String> formattedDateList = tinydb.getListString("formattedDateList");
                    ArrayList<String> filteredDateTimeStamp = tinydb.getListString("filteredDateTimeStamp");


                    String getToDate = et_itemDate.getText().toString();
                    String getToTime = et_itemTime.getText().toString();
                    String getToOdo = et_odo.getText().toString();
                    String getToDescriptions = et_description.getText().toString();
                    String getToPrices = et_itemPrice.getText().toString();
                    // The date and time keys come from the shared fields, not from the visible
                    // text. Either original stored value survives unless its picker was used. For
                    // example, picking only a new date combines the new yyyyMMdd with the original
                    // HHmm.
                    String getToformattedDateList = formattedDateEdit;
                    String getToformattedDateTimeNode = formattedDateEdit + formattedTimeEdit;


                    //Replace Selected slNo with the dataInputed
                    itemDates.set(position, getToDate);
                    itemTimes.set(position, getToTime);
                    itemOdo.set(position, getToOdo);
                    itemDescriptions.set(position, getToDescriptions);
                    itemPrices.set(position, getToPrices);
                    itemSpendFlag.set(position, spendEarn);
                    formattedDateList.set(position, getToformattedDateList);
                    filteredDateTimeStamp.set(position, getToformattedDateTimeNode);

                    //Updating latest list to TinyDB
                    tinydb.putListString("itemDates", itemDates);
                    tinydb.putListString("itemTimes", itemTimes);
                    tinydb.putListString("itemOdo", itemOdo);
                    tinydb.putListString("itemDescriptions", itemDescriptions);
                    tinydb.putListString("itemPrices", itemPrices);
                    tinydb.putListBoolean("itemSpendFlag", itemSpendFlag);
                    tinydb.putListString("filteredDateTimeStamp", filteredDateTimeStamp);
                    tinydb.putListString("formattedDateList", formattedDateList);


                    //Refreshing the current activity to see the latest change on Recycler View
                    ((Activity) context).recreate();

                    //Close Dialog
                    alertDialog.cancel();

                } else if (TextUtils.isEmpty(et_description.getText().toString())) {
                    Toast.makeText(context, "Enter a description", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(et_odo.getText().toString())) {
                    Toast.makeText(context, "Enter odometer reading", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "Enter a valid price", Toast.LENGTH_SHORT).show();
                }


            }
        });

        //Cancel button in Custom Dialog
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
    }


    //Method for DatePickerDialog
    private void selectDate(final TextView et_itemDate) {
        // The calendar starts at the current date, so the picker opens on today rather than on the
        // entry's existing date.
        final Calendar mCalendar = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, month);
                mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // The field shows the locale's medium date format, while formattedDateEdit gets
                // the sortable yyyyMMdd form of the same day. The zero-based month from the picker
                // goes straight into Calendar.MONTH, matching Calendar's convention.
                String dateString = DateFormat.getDateInstance(DateFormat.MEDIUM).format(mCalendar.getTime());
                et_itemDate.setText(dateString);

                DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                formattedDateEdit = dateFormat.format(mCalendar.getTime());

            }
        };

        DatePickerDialog dialog = new DatePickerDialog(context, listener, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));

        dialog.show();

    }

    //Method for TimePickerDialog
    private void selectTime(final TextView et_itemTime) {
        final Calendar mCalendar = Calendar.getInstance();

        TimePickerDialog.OnTimeSetListener listener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String timeString;
                mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                mCalendar.set(Calendar.MINUTE, minute);

                // The sort key always uses 24-hour HHmm, whichever display format is chosen; for
                // example, 13:07 becomes 1307.
                DateFormat dateFormat1 = new SimpleDateFormat("HHmm");
                formattedTimeEdit = dateFormat1.format(mCalendar.getTime());

                if (is24HrFormate) {
                    timeString = DateFormat.getTimeInstance(DateFormat.SHORT).format(mCalendar.getTime());
                } else {

                    // This builds a 12-hour string by hand: hour 0 of either half shows as 12, and
                    // minutes below 10 get a leading zero. For example, 0:05 shows 12:05 AM, and
                    // 13:07 shows 1:07 PM.
                    timeString = mCalendar.get(Calendar.HOUR) == 0 ? "12" : "" + mCalendar.get(Calendar.HOUR);
                    timeString += ":" + (mCalendar.get(Calendar.MINUTE) < 10 ? "0" : "") + mCalendar.get(Calendar.MINUTE);
                    if (mCalendar.get(Calendar.AM_PM) == Calendar.AM) {
                        timeString += " AM";
                    } else if (mCalendar.get(Calendar.AM_PM) == Calendar.PM) {
                        timeString += " PM";
                    }

                }
                et_itemTime.setText(timeString);

            }
        };

        // The picker opens at the current time, in the same 12- or 24-hour mode that decides the
        // formatting above.
        TimePickerDialog dialog = new TimePickerDialog(context, listener, mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), is24HrFormate);

        dialog.show();
    }

    //Returning Array size of ItemNames
    @Override
    public int getItemCount() {

        // The row count comes from itemNames alone; every other list is read at the same indexes
        // in onBindViewHolder.
        return itemNames.size();
    }

    //Initislizing ViewHolder class with elements
    public class MyViewHolder extends RecyclerView.ViewHolder {

        //TextView
        TextView itemName;
        TextView itemDate;
        TextView itemTime;
        TextView itemOdo;
        TextView itemDescription;
        TextView itemPrice;
        ImageView itemImage;
        TextView priceImage;

        //ImageView for lines on listView
        ImageView lineImageTop;
        ImageView lineImageTop1;
        ImageView lineImageBottom;
        ImageView lineImageBottom1;
        ImageView lineImageBottom2;

        //LinearLayout to expand views
        LinearLayout ll_expand;
        LinearLayout ll_expandTop;

        //View for alignment
        View vw_space;

        //Edit, Delete and Expand ImageViews
        ImageView iv_edit;
        ImageView iv_delete;
        ImageView iv_expand;

        public MyViewHolder(View itemView) {
            super(itemView);

            itemName = itemView.findViewById(R.id.itemName);
            itemDate = itemView.findViewById(R.id.itemDate);
            itemTime = itemView.findViewById(R.id.itemTime);
            itemOdo = itemView.findViewById(R.id.itemOdo);
            itemDescription = itemView.findViewById(R.id.itemDescription);
            itemPrice = itemView.findViewById(R.id.itemPrice);
            itemImage = itemView.findViewById(R.id.itemImage);
            // The currency symbol view is stored as priceImage even though it is a TextView; the
            // binding step colors it along with the price.
            priceImage = itemView.findViewById(R.id.tv_priceSymbol);


            lineImageTop = itemView.findViewById(R.id.lineImageTop);
            lineImageTop1 = itemView.findViewById(R.id.lineImageTop1);
            lineImageBottom = itemView.findViewById(R.id.lineImageBottom);
            lineImageBottom1 = itemView.findViewById(R.id.line1);
            lineImageBottom2 = itemView.findViewById(R.id.line2);

            ll_expand = itemView.findViewById(R.id.ll_expand);
            ll_expandTop = itemView.findViewById(R.id.ll_expandTop);
            vw_space = itemView.findViewById(R.id.vw_space);

            // The currency setting is read once, when each holder is created. When it is null, the
            // layout's own symbol text stays.
            String currencyType = tinydb.getString("currency");

            if (currencyType != null) {
                priceImage.setText(currencyType);
            }

            iv_edit = itemView.findViewById(R.id.iv_edit);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            iv_expand = itemView.findViewById(R.id.iv_expand);

        }
    }

}
