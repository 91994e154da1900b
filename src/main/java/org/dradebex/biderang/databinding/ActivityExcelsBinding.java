/*
 * Binds the activity_excels layout, whose root is a RelativeLayout, to nine named views: three
 * buttons, a RecyclerView, a FrameLayout, two RelativeLayouts, a LinearLayout and a TextView.
 * Callers either inflate the layout through one of the inflate overloads or hand an already
 * inflated tree to bind. Both paths end in bind, which resolves ids in a fixed order and
 * constructs the binding only when all nine are present. The fields are final, so a binding
 * mirrors one view tree for its whole life, and a new inflation needs a new binding.
 */
package org.dradebex.biderang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dradebex.biderang.R;

public final class ActivityExcelsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddTpr;

  @NonNull
  public final Button btnAddTprPlus;

  @NonNull
  public final Button btnClearContact;

  @NonNull
  public final RecyclerView cityRecyclerViewInActivityExcel;

  @NonNull
  public final FrameLayout frameLayoutActivityExcel;

  @NonNull
  public final RelativeLayout lnlList;

  @NonNull
  public final LinearLayout lnlOptions;

  @NonNull
  public final RelativeLayout rtlNoData;

  @NonNull
  public final TextView txtNoData;

  /**
   * Receives views that bind has already checked as non-null; it stores the references and does no
   * lookup itself.
   */
  private ActivityExcelsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddTpr,
      @NonNull Button btnAddTprPlus, @NonNull Button btnClearContact,
      @NonNull RecyclerView cityRecyclerViewInActivityExcel,
      @NonNull FrameLayout frameLayoutActivityExcel, @NonNull RelativeLayout lnlList,
      @NonNull LinearLayout lnlOptions, @NonNull RelativeLayout rtlNoData,
      @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.btnAddTpr = btnAddTpr;
    this.btnAddTprPlus = btnAddTprPlus;
    this.btnClearContact = btnClearContact;
    this.cityRecyclerViewInActivityExcel = cityRecyclerViewInActivityExcel;
    this.frameLayoutActivityExcel = frameLayoutActivityExcel;
    this.lnlList = lnlList;
    this.lnlOptions = lnlOptions;
    this.rtlNoData = rtlNoData;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExcelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExcelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. The explicit addView below
    // then attaches only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_excels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExcelsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order decides which id is reported: btn_add_tpr is tried first, so with it and
      // txt_no_data both absent, the message names btn_add_tpr.
      id = R.id.btn_add_tpr;
      Button btnAddTpr = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTpr == null) {
        break missingId;
      }

      id = R.id.btn_add_tpr_plus;
      Button btnAddTprPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTprPlus == null) {
        break missingId;
      }

      id = R.id.btn_clear_contact;
      Button btnClearContact = ViewBindings.findChildViewById(rootView, id);
      if (btnClearContact == null) {
        break missingId;
      }

      id = R.id.city_recycler_view_in_activity_excel;
      RecyclerView cityRecyclerViewInActivityExcel = ViewBindings.findChildViewById(rootView, id);
      if (cityRecyclerViewInActivityExcel == null) {
        break missingId;
      }

      id = R.id.frameLayout_activity_excel;
      FrameLayout frameLayoutActivityExcel = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutActivityExcel == null) {
        break missingId;
      }

      id = R.id.lnl_list;
      RelativeLayout lnlList = ViewBindings.findChildViewById(rootView, id);
      if (lnlList == null) {
        break missingId;
      }

      id = R.id.lnl_options;
      LinearLayout lnlOptions = ViewBindings.findChildViewById(rootView, id);
      if (lnlOptions == null) {
        break missingId;
      }

      id = R.id.rtl_no_data;
      RelativeLayout rtlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rtlNoData == null) {
        break missingId;
      }

      id = R.id.txt_no_data;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the cast requires the root passed to bind
      // to be a RelativeLayout.
      return new ActivityExcelsBinding((RelativeLayout) rootView, btnAddTpr, btnAddTprPlus,
          btnClearContact, cityRecyclerViewInActivityExcel, frameLayoutActivityExcel, lnlList,
          lnlOptions, rtlNoData, txtNoData);
    }
    // id still holds the last id tried, which is the one that failed. The name therefore resolves
    // to e.g. "<package>:id/lnl_options" when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
