/*
 * Binds one row of the recycler_view_province_and_city_list layout, which holds a single TextView
 * under a LinearLayout root. inflate creates the views and passes them to bind, and bind checks
 * that the title view exists before it builds the binding.
 */
package org.dradebex.biderang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dradebex.biderang.R;

public final class RecyclerViewProvinceAndCityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleRecyclerViewProvinceAndCityList;

  private RecyclerViewProvinceAndCityListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleRecyclerViewProvinceAndCityList) {
    this.rootView = rootView;
    this.titleRecyclerViewProvinceAndCityList = titleRecyclerViewProvinceAndCityList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewProvinceAndCityListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewProvinceAndCityListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params without adding the view
    // yet; addView follows only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.recycler_view_province_and_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewProvinceAndCityListBinding bind(@NonNull View rootView) {
    int id;
    // With one child there is one lookup; if it returns null, the break goes to the code after the
    // block, with id still set to the title ID.
    missingId: {
      id = R.id.title_recycler_view_province_and_city_list;
      TextView titleRecyclerViewProvinceAndCityList = ViewBindings.findChildViewById(rootView, id);
      if (titleRecyclerViewProvinceAndCityList == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new RecyclerViewProvinceAndCityListBinding((LinearLayout) rootView,
          titleRecyclerViewProvinceAndCityList);
    }
    // The resource name of the missing ID goes into the message of a NullPointerException, so
    // callers never get a binding with a null title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
