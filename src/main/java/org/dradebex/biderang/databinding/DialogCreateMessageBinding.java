/*
 * Inflates dialog_create_message and holds its header, title, message field, constants spinner
 * with its label and add button, and the save and cancel buttons as final fields. Either inflate
 * overload ends in bind, which can also wrap a view the caller already has. bind checks ten ids in
 * a fixed order and builds the object only if all are found. The first id that finds nothing stops
 * the lookups and is reported by resource name in a NullPointerException. The root is cast to
 * RelativeLayout, so the layout's root must be one.
 */
package org.dradebex.biderang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class DialogCreateMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot as the view to place in a dialog or container; every other field is a
   * descendant of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnAddConstant;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText edtMessage;

  @NonNull
  public final LinearLayout lnlMessage;

  @NonNull
  public final LinearLayout lnlOptions;

  @NonNull
  public final RelativeLayout rtlHeader;

  @NonNull
  public final Spinner spnConstants;

  @NonNull
  public final TextView txtConstant;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so a binding is only built through bind, after every view was found.
   */
  private DialogCreateMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnAddConstant, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnSave, @NonNull TextInputEditText edtMessage,
      @NonNull LinearLayout lnlMessage, @NonNull LinearLayout lnlOptions,
      @NonNull RelativeLayout rtlHeader, @NonNull Spinner spnConstants,
      @NonNull TextView txtConstant, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnAddConstant = btnAddConstant;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edtMessage = edtMessage;
    this.lnlMessage = lnlMessage;
    this.lnlOptions = lnlOptions;
    this.rtlHeader = rtlHeader;
    this.spnConstants = spnConstants;
    this.txtConstant = txtConstant;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root's layout parameters from the XML
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned view is always this layout's
    // root; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_create_message, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateMessageBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id for the error.
    int id;
    // Each lookup writes id before searching, so at a break id is exactly the one that failed; a
    // layout holding the five views before lnl_options but not lnl_options itself reports
    // lnl_options.
    missingId: {
      id = R.id.btn_add_constant;
      MaterialButton btnAddConstant = ViewBindings.findChildViewById(rootView, id);
      if (btnAddConstant == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_message;
      TextInputEditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.lnl_message;
      LinearLayout lnlMessage = ViewBindings.findChildViewById(rootView, id);
      if (lnlMessage == null) {
        break missingId;
      }

      id = R.id.lnl_options;
      LinearLayout lnlOptions = ViewBindings.findChildViewById(rootView, id);
      if (lnlOptions == null) {
        break missingId;
      }

      id = R.id.rtl_header;
      RelativeLayout rtlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rtlHeader == null) {
        break missingId;
      }

      id = R.id.spn_constants;
      Spinner spnConstants = ViewBindings.findChildViewById(rootView, id);
      if (spnConstants == null) {
        break missingId;
      }

      id = R.id.txt_constant;
      TextView txtConstant = ViewBindings.findChildViewById(rootView, id);
      if (txtConstant == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only with all ten views found; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new DialogCreateMessageBinding((RelativeLayout) rootView, btnAddConstant, btnCancel,
          btnSave, edtMessage, lnlMessage, lnlOptions, rtlHeader, spnConstants, txtConstant,
          txtTitle);
    }
    // Reports the id by resource name rather than number, e.g.
    // org.dradebex.biderang:id/spn_constants.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a mismatched layout surface at bind time rather than later at a field
    // access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
