/*
 * Shows a list of UserExcels rows in a RecyclerView, each with its title, one of two title buttons
 * and a delete button, chosen by is_active. MyViewHolder looks up and styles a row's views once,
 * and onBindViewHolder fills them for each position. Taps go to two callbacks: the OnCityClick
 * given to the constructor, and the ExcelDeleteClickListener set later through
 * setExcelDeleteClickListener.
 */
package org.dradebex.biderang.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

import org.dradebex.biderang.R;
import org.dradebex.biderang.models.UserExcels;
import org.dradebex.biderang.utility.OnCityClick;
import org.dradebex.biderang.utility.SetFont;

public class SelectExcelAdapter extends RecyclerView.Adapter<SelectExcelAdapter.MyViewHolder> {

    /**
     * Keeps its own copy of the list passed to the constructor, so later changes to the caller's
     * list do not reach the adapter. removeExcel edits only this copy.
     */
    private final ArrayList<UserExcels> excels = new ArrayList<>();
    /**
     * Receives the id and excel of an inactive row when its btnTitle is tapped; it is set once, in
     * the constructor.
     */
    private OnCityClick mCallback;

    public void setExcelDeleteClickListener(ExcelDeleteClickListener excelDeleteClickListener) {
        this.excelDeleteClickListener = excelDeleteClickListener;
    }

    /**
     * Every delete tap calls this with no null check, so setExcelDeleteClickListener must run
     * before any delete button can be tapped.
     */
    private ExcelDeleteClickListener excelDeleteClickListener;

    public SelectExcelAdapter(Context context, List<UserExcels> excels, OnCityClick listener) {
        this.excels.addAll(excels);
        mCallback = listener;
    }

    /**
     * Removes one row by index and rebinds all rows; an index outside 0..size-1 throws
     * IndexOutOfBoundsException. With rows A, B, C, removeExcel(1) leaves A and C, and C is bound
     * again at position 1.
     */
    public void removeExcel(int position) {
        excels.remove(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_excels_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final UserExcels userExcel = excels.get(position);
        holder.txtTitle.setText(userExcel.title);
        // Both title buttons are hidden first because holders are reused: a holder last bound to
        // an active row would otherwise keep btnTitle2 showing when it is bound to an inactive
        // one.
        holder.btnTitle.setVisibility(View.GONE);
        holder.btnTitle2.setVisibility(View.GONE);

        if (userExcel.is_active){
            holder.btnTitle2.setVisibility(View.VISIBLE);
            holder.btnDeleteExcel.setVisibility(View.GONE);
        }else {
            holder.btnTitle.setVisibility(View.VISIBLE);
            holder.btnDeleteExcel.setVisibility(View.VISIBLE);
            // This listener is set only for inactive rows; on an active row the button is GONE, so
            // a listener left from an earlier binding cannot be tapped.
            holder.btnTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onCityClick(userExcel.id, userExcel.excel);
                }
            });
        }

        // The position captured at bind time matches the row again once the list is laid out after
        // a removal, because notifyDataSetChanged in removeExcel makes the rows bind again.
        holder.btnDeleteExcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                excelDeleteClickListener.onDeleteClicked(userExcel.id, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return excels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txtTitle;
        public MaterialButton btnTitle, btnDeleteExcel, btnTitle2;

        public MyViewHolder(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.title_recycler_view_province_and_city_list);
            btnTitle = view.findViewById(R.id.btn_active_this_excel);
            btnTitle2 = view.findViewById(R.id.btn_actived_this_excel);
            btnDeleteExcel = view.findViewById(R.id.btn_delete_this_excel);
            SetFont setFont = new SetFont(view.getContext());
            setFont.vazir(txtTitle);
            setFont.vazir(btnTitle);
            setFont.vazir(btnTitle2);
            setFont.vazir(btnDeleteExcel);
        }
    }

    public interface ExcelDeleteClickListener {
        public void onDeleteClicked(String id, int position);
    }
}
