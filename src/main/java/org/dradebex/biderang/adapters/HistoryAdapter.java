/*
 * Shows a list of History entries as a phone number and a date. The stored Gregorian date is
 * converted to the Jalali calendar with PersianDate. date is expected as a date and a time
 * separated by a space, such as "yyyy-mm-dd hh:mm:ss.fraction".
 */
package org.dradebex.biderang.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.dradebex.biderang.R;
import org.dradebex.biderang.models.History;
import org.dradebex.biderang.utility.SetFont;

import saman.zamani.persiandate.PersianDate;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> {

    /**
     * A private copy filled once in the constructor; nothing adds to it later.
     */
    private final ArrayList<History> histories = new ArrayList<>();

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtPhone;
        public TextView txtDate;


        public MyViewHolder(View view) {
            super(view);

            txtPhone = view.findViewById(R.id.txt_phone);
            txtDate = view.findViewById(R.id.txt_date);

            SetFont fonts = new SetFont(view.getContext());
            fonts.vazir(txtDate);
            fonts.vazir(txtPhone);

        }
    }


    public HistoryAdapter(Context mContext, List<History> historyList) {
        // Copies historyList, so later changes to the caller's list are not shown.
        this.histories.addAll(historyList);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_view_history_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        History history = histories.get(position);

        // The part before the first space is split on '-' into year, month and day; parseInt
        // throws NumberFormatException if a part is not a number.
        String[] strings = history.date.split(" ")[0].split("-");
        PersianDate pdate = new PersianDate();

        int[] ints = pdate.gregorian_to_jalali(Integer.parseInt(strings[0]), Integer.parseInt(strings[1]), Integer.parseInt(strings[2]));

        // Month and day are padded to two digits, so 7 becomes "07"; the year is already four
        // digits and is unchanged.
        String s1 = ints[0] < 10 ? "0" + ints[0] : "" + ints[0];
        String s2 = ints[1] < 10 ? "0" + ints[1] : "" + ints[1];
        String s3 = ints[2] < 10 ? "0" + ints[2] : "" + ints[2];

        // The second space-separated part, with everything after the first dot removed;
        // "14:05:09.123" becomes "14:05:09".
        String time = history.date.split(" ")[1].split("\\.")[0];

        Log.d("Bardia", ints[0] + "-" + ints[1] + "-" + ints[2]);

        holder.txtDate.setText(time + " " + s1 + "-" + s2 + "-" + s3);


        holder.txtPhone.setText(history.phone);
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }
}
