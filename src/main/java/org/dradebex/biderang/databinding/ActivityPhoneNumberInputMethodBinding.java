/*
 * Binds the activity_phone_number_input_method layout, under a RelativeLayout root, to five
 * MaterialButton fields, a LinearLayout and a TextView. inflate() builds the tree and passes its
 * root to bind(). bind() looks up the seven ids in order and returns a binding only when all are
 * present. Otherwise it throws, naming the first missing id. The fields are final, so a binding
 * always refers to the one view tree it was built from.
 */
package org.dradebex.biderang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.dradebex.biderang.R;

public final class ActivityPhoneNumberInputMethodBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind() casts it to RelativeLayout after the child lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnChooseCity;

  @NonNull
  public final MaterialButton btnEmptyContacts;

  @NonNull
  public final MaterialButton btnFillContacts;

  @NonNull
  public final MaterialButton btnUploadExcel;

  @NonNull
  public final MaterialButton btnUploadedExcelList;

  @NonNull
  public final LinearLayout lnlActions;

  @NonNull
  public final TextView txtHint;

  /**
   * Private; only bind() constructs instances, after checking every view for null.
   */
  private ActivityPhoneNumberInputMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnChooseCity, @NonNull MaterialButton btnEmptyContacts,
      @NonNull MaterialButton btnFillContacts, @NonNull MaterialButton btnUploadExcel,
      @NonNull MaterialButton btnUploadedExcelList, @NonNull LinearLayout lnlActions,
      @NonNull TextView txtHint) {
    this.rootView = rootView;
    this.btnChooseCity = btnChooseCity;
    this.btnEmptyContacts = btnEmptyContacts;
    this.btnFillContacts = btnFillContacts;
    this.btnUploadExcel = btnUploadExcel;
    this.btnUploadedExcelList = btnUploadedExcelList;
    this.lnlActions = lnlActions;
    this.txtHint = txtHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneNumberInputMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneNumberInputMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root, even when a parent is
    // given for layout params.
    View root = inflater.inflate(R.layout.activity_phone_number_input_method, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneNumberInputMethodBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_choose_city;
      MaterialButton btnChooseCity = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseCity == null) {
        break missingId;
      }

      id = R.id.btn_empty_contacts;
      MaterialButton btnEmptyContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyContacts == null) {
        break missingId;
      }

      id = R.id.btn_fill_contacts;
      MaterialButton btnFillContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnFillContacts == null) {
        break missingId;
      }

      id = R.id.btn_upload_excel;
      MaterialButton btnUploadExcel = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadExcel == null) {
        break missingId;
      }

      id = R.id.btn_uploaded_excel_list;
      MaterialButton btnUploadedExcelList = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadedExcelList == null) {
        break missingId;
      }

      // The same id name, lnl_actions, is used in the new-main layout. Lookups are scoped to this
      // rootView, so the two layouts do not interfere.
      id = R.id.lnl_actions;
      LinearLayout lnlActions = ViewBindings.findChildViewById(rootView, id);
      if (lnlActions == null) {
        break missingId;
      }

      // This id is R.id.txtHint, which is not the same id as R.id.txt_hint in the messaging
      // layout, so the two cannot be swapped between layouts.
      id = R.id.txtHint;
      TextView txtHint = ViewBindings.findChildViewById(rootView, id);
      if (txtHint == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityPhoneNumberInputMethodBinding((RelativeLayout) rootView, btnChooseCity,
          btnEmptyContacts, btnFillContacts, btnUploadExcel, btnUploadedExcelList, lnlActions,
          txtHint);
    }
    // For example, a missing hint gives org.dradebex.biderang:id/txtHint in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
