/*
 * Shows a list of TargetPhoneRecord rows, each with a title, a second line built from its type,
 * and buttons that report actions through four listener interfaces. Each listener gets the
 * record's id and its adapter position. The adapter keeps its own copy of the constructor's list:
 * removeTpr edits that copy and redraws all rows, and getItem reads from it. While binding, it
 * also remembers the active record, which getActiveTpr hands back. Each setter must be called
 * before its button can be tapped, since the handlers call the listeners without a null check.
 */
package org.dradebex.biderang.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

import org.dradebex.biderang.G;
import org.dradebex.biderang.R;
import org.dradebex.biderang.models.TargetPhoneRecord;
import org.dradebex.biderang.utility.SetFont;

public class TprAdapter extends RecyclerView.Adapter<TprAdapter.MyViewHolder> {

    /**
     * This is the adapter's own copy of the list passed to the constructor. removeTpr changes only
     * this copy, and every click handler reads ids from it.
     */
    private final ArrayList<TargetPhoneRecord> records = new ArrayList<>();
    private OnActivateClickedListener onActivateClickedListener;
    private OnDeleteClickedListener onDeleteClickedListener;
    private OnAddToContactsClickedListener onAddToContactsClickedListener;
    private OnDeleteFromContactsClickedListener onDeleteFromContactsClickedListener;
    /**
     * Set in onBindViewHolder whenever an active record is bound, and never cleared. It stays null
     * until such a row has been bound, and if several records are active it holds the one bound
     * last.
     */
    private TargetPhoneRecord activeTpr;
    private Context context;

    public void setOnActivateClickedListener(OnActivateClickedListener onActivateClickedListener) {
        this.onActivateClickedListener = onActivateClickedListener;
    }

    public void setOnDeleteClickedListener(OnDeleteClickedListener onDeleteClickedListener) {
        this.onDeleteClickedListener = onDeleteClickedListener;
    }

    public void setOnAddToContactsClickedListener(OnAddToContactsClickedListener onAddToContactsClickedListener) {
        this.onAddToContactsClickedListener = onAddToContactsClickedListener;
    }

    public void setOnDeleteFromContactsClickedListener(OnDeleteFromContactsClickedListener onDeleteFromContactsClickedListener) {
        this.onDeleteFromContactsClickedListener = onDeleteFromContactsClickedListener;
    }

    public TprAdapter(Context context, List<TargetPhoneRecord> records) {
        this.records.addAll(records);
        this.context = context;
    }

    /**
     * Removes one record by index and rebinds all rows; an index outside 0..size-1 throws
     * IndexOutOfBoundsException. With records A, B, C, removeTpr(0) leaves B at 0 and C at 1.
     */
    public void removeTpr(int position) {
        records.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Returns the record at a list index, and throws IndexOutOfBoundsException when the index is
     * out of range.
     */
    public TargetPhoneRecord getItem(int position) {
        return records.get(position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_tpr, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final TargetPhoneRecord record = records.get(position);
        holder.txtTitle.setText(record.title);

        // type must not be null, because equals is called on it. For any type other than
        // G.TPR_TYPE_EXCEL and G.TPR_TYPE_CITY, the second line is left unchanged, so a reused
        // holder keeps its earlier text.
        if (record.type.equals(G.TPR_TYPE_EXCEL)) {
            holder.txtTitleSecond.setText("اکسل شماره ها");
        } else if (record.type.equals(G.TPR_TYPE_CITY)) {
            // The line is fixed text, then city_code, a second fixed word, then city, joined with
            // single spaces; with city_code "021", the code appears between the two fixed words.
            String secondStr = "پیش شماره " + record.city_code + " شهر " + record.city;
            holder.txtTitleSecond.setText(secondStr);
        }

        // Inactive rows show the activate and delete buttons and hide the active label, while
        // active rows show only the label. Both branches set all three views, because holders are
        // reused across rows.
        if (!record.is_active){
            holder.btnActivate.setVisibility(View.VISIBLE);
            holder.btnDelete.setVisibility(View.VISIBLE);
            holder.txtActive.setVisibility(View.GONE);
        }else {
            activeTpr = record;
            holder.btnActivate.setVisibility(View.GONE);
            holder.btnDelete.setVisibility(View.GONE);
            holder.txtActive.setVisibility(View.VISIBLE);
        }

        // The click handlers read holder.getAdapterPosition() when clicked rather than the bound
        // position, so the id and index follow the row after earlier removals. Until the list is
        // laid out again after a removal the row has no position, and a tap does nothing.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check must come first: NO_POSITION is -1, and records.get(-1) would throw.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION)
                    return;
                onDeleteClickedListener.onDeleteClicked(records.get(holder.getAdapterPosition()).id, holder.getAdapterPosition());
            }
        });
        holder.btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION)
                    return;
                onActivateClickedListener.onActivateClicked(records.get(holder.getAdapterPosition()).id, holder.getAdapterPosition());
            }
        });

        // The add-to-contacts and delete-from-contacts buttons are wired on every row, active or
        // not, and their visibility is not changed here.
        holder.btnAddToContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION)
                    return;
                onAddToContactsClickedListener.onAddToContactsClicked(records.get(holder.getAdapterPosition()).id, holder.getAdapterPosition());
            }
        });
        holder.btnDeleteFromContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION)
                    return;
                onDeleteFromContactsClickedListener.onDeleteFromContactsClicked(records.get(holder.getAdapterPosition()).id, holder.getAdapterPosition());
            }
        });
    }

    /**
     * Returns the record stored by the latest bind of an active row, or null if none has been
     * bound. It reflects only rows bound so far, not a scan of the whole list.
     */
    public TargetPhoneRecord getActiveTpr() {
        return activeTpr;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txtTitle, txtActive, txtTitleSecond;
        public MaterialButton btnActivate, btnDelete, btnAddToContacts, btnDeleteFromContacts, btnIsActive;
        public LinearLayout lnlItem;

        /**
         * Looks up the row's views once per holder. Only txtTitle, txtActive, txtTitleSecond and
         * the four action buttons are passed to SetFont.vazir.
         */
        public MyViewHolder(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.txt_title);
            txtActive = view.findViewById(R.id.txt_active);
            txtTitleSecond = view.findViewById(R.id.txt_title_second);
            btnActivate = view.findViewById(R.id.btn_activate);
            btnDelete = view.findViewById(R.id.btn_delete);
            btnAddToContacts = view.findViewById(R.id.btn_add_to_contacts);
            btnDeleteFromContacts = view.findViewById(R.id.btn_delete_from_contacts);
            btnIsActive = view.findViewById(R.id.btn_is_active);
            lnlItem = view.findViewById(R.id.lnl_item);
            SetFont setFont = new SetFont(view.getContext());
            setFont.vazir(txtTitle);
            setFont.vazir(txtActive);
            setFont.vazir(txtTitleSecond);
            setFont.vazir(btnActivate);
            setFont.vazir(btnDelete);
            setFont.vazir(btnAddToContacts);
            setFont.vazir(btnDeleteFromContacts);
        }
    }

    /**
     * Each of the four interfaces receives the tapped record's id and its adapter position at the
     * moment of the tap.
     */
    public interface OnActivateClickedListener {
        public void onActivateClicked(String id, int position);
    }

    public interface OnDeleteClickedListener {
        public void onDeleteClicked(String id, int position);
    }

    public interface OnAddToContactsClickedListener {
        public void onAddToContactsClicked(String id, int position);
    }

    public interface OnDeleteFromContactsClickedListener {
        public void onDeleteFromContactsClicked(String id, int position);
    }
}
