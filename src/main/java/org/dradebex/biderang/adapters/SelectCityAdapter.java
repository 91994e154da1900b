/*
 * Shows a list of ProvinceAndCity items by name, filters it by search text, and reports the id and
 * name of a tapped item through OnCityClick. allLocations holds the full copy made in the
 * constructor. locations holds the rows currently shown, and searchForItem rebuilds it from
 * allLocations.
 */
package org.dradebex.biderang.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import org.dradebex.biderang.R;
import org.dradebex.biderang.models.ProvinceAndCity;
import org.dradebex.biderang.utility.OnCityClick;
import org.dradebex.biderang.utility.SetFont;

public class SelectCityAdapter extends RecyclerView.Adapter<SelectCityAdapter.MyViewHolder> {

    /**
     * The filtered rows; always a subset of allLocations, in the same order.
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
            SetFont setFont = new SetFont(view.getContext());
            setFont.vazir(btnTitle);
        }
    }


    public SelectCityAdapter(Context mContext, List<ProvinceAndCity> locations, OnCityClick listener) {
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

    /**
     * A null or empty query restores the full list. Any other query keeps the items whose name
     * contains it as a case-sensitive substring, in their original order: for the names "Alborz"
     * and "Ardabil", the query "rd" keeps only "Ardabil", while "ar" keeps neither.
     */
    public void searchForItem(String query) {
        searchQuery = query;
        locations.clear();
        if (Strings.isNullOrEmpty(searchQuery)) {
            locations.addAll(allLocations);
        } else {
            for (int i = 0; i < allLocations.size(); i++) {
                if (allLocations.get(i).name.contains(searchQuery))
                    locations.add(allLocations.get(i));
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ProvinceAndCity location = locations.get(position);

        holder.btnTitle.setText(location.name);

        try{
            if (location.id.equals(selectedLocation.id)) {

            }
        }catch (Exception e){
        }

        holder.btnTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback receives the id and name of the item bound to this row.
                mCallback.onCityClick(location.id, location.name);
            }
        });

    }

    @Override
    public int getItemCount() {
        return locations.size();
    }
}
