/*
 * Holds direct references to the views of the activity_add_tpr layout: three buttons, a title
 * field, a type spinner and its label, all under a RelativeLayout root. Both inflate overloads
 * build the tree from the layout and hand it to bind. bind looks up the six children in a fixed
 * order and either returns the binding or throws NullPointerException for the first one missing.
 */
package org.dradebex.biderang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import org.dradebex.biderang.R;

public final class ActivityAddTprBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnChooseCity;

  @NonNull
  public final MaterialButton btnChooseExcel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText edtTitle;

  @NonNull
  public final Spinner spnTprType;

  @NonNull
  public final TextView txtTprType;

  private ActivityAddTprBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnChooseCity, @NonNull MaterialButton btnChooseExcel,
      @NonNull MaterialButton btnSave, @NonNull TextInputEditText edtTitle,
      @NonNull Spinner spnTprType, @NonNull TextView txtTprType) {
    this.rootView = rootView;
    this.btnChooseCity = btnChooseCity;
    this.btnChooseExcel = btnChooseExcel;
    this.btnSave = btnSave;
    this.edtTitle = edtTitle;
    this.spnTprType = spnTprType;
    this.txtTprType = txtTprType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTprBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false and attaching is done separately, so bind always receives
    // the layout's own root rather than the parent. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_add_tpr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTprBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null breaks out with id still holding that
    // lookup's id. If edt_title is missing, the three buttons are found first, id is
    // R.id.edt_title, and the exception names it; spn_tpr_type and txt_tpr_type are never looked
    // up.
    missingId: {
      id = R.id.btn_choose_city;
      MaterialButton btnChooseCity = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseCity == null) {
        break missingId;
      }

      id = R.id.btn_choose_excel;
      MaterialButton btnChooseExcel = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseExcel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_title;
      TextInputEditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.spn_tpr_type;
      Spinner spnTprType = ViewBindings.findChildViewById(rootView, id);
      if (spnTprType == null) {
        break missingId;
      }

      id = R.id.txt_tpr_type;
      TextView txtTprType = ViewBindings.findChildViewById(rootView, id);
      if (txtTprType == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ActivityAddTprBinding((RelativeLayout) rootView, btnChooseCity, btnChooseExcel,
          btnSave, edtTitle, spnTprType, txtTprType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
