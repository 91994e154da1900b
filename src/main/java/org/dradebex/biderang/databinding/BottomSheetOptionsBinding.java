/*
 * Inflates bottom_sheet_options and binds its four text views into final fields of one object.
 * Both inflate overloads end in bind, which looks up the family, name, organ and phone views in
 * that order and throws on the first one missing, naming it. The root must be a ConstraintLayout,
 * since bind casts it.
 */
package org.dradebex.biderang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dradebex.biderang.R;

public final class BottomSheetOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtFamily;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtOrgan;

  @NonNull
  public final AppCompatTextView txtPhone;

  private BottomSheetOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtFamily, @NonNull AppCompatTextView txtName,
      @NonNull AppCompatTextView txtOrgan, @NonNull AppCompatTextView txtPhone) {
    this.rootView = rootView;
    this.txtFamily = txtFamily;
    this.txtName = txtName;
    this.txtOrgan = txtOrgan;
    this.txtPhone = txtPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is what comes back; it is attached by hand below only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id for the error.
    int id;
    // A break leaves id on the failing lookup: if txt_family and txt_name are found but txt_organ
    // is not, the error names txt_organ and txt_phone is never searched.
    missingId: {
      id = R.id.txt_family;
      AppCompatTextView txtFamily = ViewBindings.findChildViewById(rootView, id);
      if (txtFamily == null) {
        break missingId;
      }

      id = R.id.txt_name;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_organ;
      AppCompatTextView txtOrgan = ViewBindings.findChildViewById(rootView, id);
      if (txtOrgan == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      AppCompatTextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the cast throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new BottomSheetOptionsBinding((ConstraintLayout) rootView, txtFamily, txtName,
          txtOrgan, txtPhone);
    }
    // Resolves the numeric id to its full resource name, e.g. org.dradebex.biderang:id/txt_phone,
    // so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
