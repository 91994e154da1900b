/*
 * Binds one row of the recycler_view_excels_list layout. inflate creates the row views, bind looks
 * up three MaterialButtons and one TextView by ID, and the private constructor keeps them in final
 * fields next to the LinearLayout root. Callers either inflate a new row or call bind on a view
 * that is already inflated, then reach the children through the public fields instead of searching
 * again.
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

import com.google.android.material.button.MaterialButton;

import org.dradebex.biderang.R;

public final class RecyclerViewExcelsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnActiveThisExcel;

  @NonNull
  public final MaterialButton btnActivedThisExcel;

  @NonNull
  public final MaterialButton btnDeleteThisExcel;

  @NonNull
  public final TextView titleRecyclerViewProvinceAndCityList;

  private RecyclerViewExcelsListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnActiveThisExcel, @NonNull MaterialButton btnActivedThisExcel,
      @NonNull MaterialButton btnDeleteThisExcel,
      @NonNull TextView titleRecyclerViewProvinceAndCityList) {
    this.rootView = rootView;
    this.btnActiveThisExcel = btnActiveThisExcel;
    this.btnActivedThisExcel = btnActivedThisExcel;
    this.btnDeleteThisExcel = btnDeleteThisExcel;
    this.titleRecyclerViewProvinceAndCityList = titleRecyclerViewProvinceAndCityList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewExcelsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewExcelsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach set to false, so parent only supplies layout params;
    // attaching, when asked for, is done separately below.
    View root = inflater.inflate(R.layout.recycler_view_excels_list, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws; the one-argument
    // inflate passes null together with false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewExcelsListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first child
    // that was not found. Lookups run in declared order and stop at the first miss.
    missingId: {
      id = R.id.btn_active_this_excel;
      MaterialButton btnActiveThisExcel = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveThisExcel == null) {
        break missingId;
      }

      id = R.id.btn_actived_this_excel;
      MaterialButton btnActivedThisExcel = ViewBindings.findChildViewById(rootView, id);
      if (btnActivedThisExcel == null) {
        break missingId;
      }

      id = R.id.btn_delete_this_excel;
      MaterialButton btnDeleteThisExcel = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteThisExcel == null) {
        break missingId;
      }

      id = R.id.title_recycler_view_province_and_city_list;
      TextView titleRecyclerViewProvinceAndCityList = ViewBindings.findChildViewById(rootView, id);
      if (titleRecyclerViewProvinceAndCityList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; binding a view of any other type
      // throws ClassCastException.
      return new RecyclerViewExcelsListBinding((LinearLayout) rootView, btnActiveThisExcel,
          btnActivedThisExcel, btnDeleteThisExcel, titleRecyclerViewProvinceAndCityList);
    }
    // The missing ID is turned into its full resource name for the message, and a
    // NullPointerException is thrown, so a partly bound object is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
