/*
 * Shows a list of ProvinceAndCity items by their code, and reports the id and code of a tapped
 * item through OnCityClick. The constructor copies the given list into both locations and
 * allLocations.
 */
package org.dradebex.biderang.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.dradebex.biderang.R;
import org.dradebex.biderang.models.ProvinceAndCity;
import org.dradebex.biderang.utility.OnCityClick;

public class SelectAreaCodeAdapter extends RecyclerView.Adapter<SelectAreaCodeAdapter.MyViewHolder> {

    /**
     * The rows shown; filled by copying in the constructor, so later changes to the caller's list
     * do not appear.
     */
    List<ProvinceAndCity> locations = new ArrayList<>();
    List<ProvinceAndCity> allLocations = new ArrayList<>();
    ProvinceAndCity selectedLocation;
    String searchQuery;

    private OnCityClick mCallback;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView btnTitle;

        public MyViewHolder(View view) {
            super(view);

            btnTitle = view.findViewById(R.id.title_recycler_view_province_and_city_list);
        }
    }


    public SelectAreaCodeAdapter(Context mContext, List<ProvinceAndCity> locations, OnCityClick listener) {
        this.locations.addAll(locations);
        this.allLocations.addAll(locations);
        this.mCallback = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_view_province_and_city_list, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Stores the item and rebinds all rows.
     */
    public void selectedItem(ProvinceAndCity item) {
        selectedLocation = item;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ProvinceAndCity location = locations.get(position);

        // The row shows the item's code, not its name.
        holder.btnTitle.setText(location.code);

        try{
            if (location.id.equals(selectedLocation.id)) {

            }
        }catch (Exception e){
        }

        holder.btnTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback receives the id and code of the item bound to this row.
                mCallback.onCityClick(location.id, location.code);
            }
        });

    }

    @Override
    public int getItemCount() {
        return locations.size();
    }
}
