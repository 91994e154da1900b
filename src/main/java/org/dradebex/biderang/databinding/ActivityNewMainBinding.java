/*
 * Binds the activity_new_main layout, under a RelativeLayout root, to four MaterialButton fields,
 * a LinearLayout and a TextView. inflate() builds the tree and forwards the root to bind(). bind()
 * looks up each id from that root in the listed order and constructs the binding only when all six
 * are present; otherwise it throws with the first missing id's name. Callers use getRoot() for the
 * whole tree and the public fields for individual views.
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

public final class ActivityNewMainBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is cast to RelativeLayout in bind(), so a layout with another root
   * type cannot produce a binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnEditMessageSettings;

  @NonNull
  public final MaterialButton btnEditMessages;

  @NonNull
  public final MaterialButton btnEditPhoneNumberInputMethod;

  @NonNull
  public final MaterialButton btnSentMessagesReport;

  @NonNull
  public final LinearLayout lnlActions;

  @NonNull
  public final TextView txtMainInfo;

  /**
   * Private; bind() is the only caller and passes views it has already checked for null.
   */
  private ActivityNewMainBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnEditMessageSettings, @NonNull MaterialButton btnEditMessages,
      @NonNull MaterialButton btnEditPhoneNumberInputMethod,
      @NonNull MaterialButton btnSentMessagesReport, @NonNull LinearLayout lnlActions,
      @NonNull TextView txtMainInfo) {
    this.rootView = rootView;
    this.btnEditMessageSettings = btnEditMessageSettings;
    this.btnEditMessages = btnEditMessages;
    this.btnEditPhoneNumberInputMethod = btnEditPhoneNumberInputMethod;
    this.btnSentMessagesReport = btnSentMessagesReport;
    this.lnlActions = lnlActions;
    this.txtMainInfo = txtMainInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflater returns the layout root, which bind()
    // needs, instead of the parent.
    View root = inflater.inflate(R.layout.activity_new_main, parent, false);
    if (attachToParent) {
      // Manual attach; a null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_edit_message_settings;
      MaterialButton btnEditMessageSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnEditMessageSettings == null) {
        break missingId;
      }

      id = R.id.btn_edit_messages;
      MaterialButton btnEditMessages = ViewBindings.findChildViewById(rootView, id);
      if (btnEditMessages == null) {
        break missingId;
      }

      id = R.id.btn_edit_phone_number_input_method;
      MaterialButton btnEditPhoneNumberInputMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPhoneNumberInputMethod == null) {
        break missingId;
      }

      id = R.id.btn_sent_messages_report;
      MaterialButton btnSentMessagesReport = ViewBindings.findChildViewById(rootView, id);
      if (btnSentMessagesReport == null) {
        break missingId;
      }

      // lnlActions is looked up on its own, just like the buttons. The buttons are found from the
      // root whether or not they sit inside this LinearLayout.
      id = R.id.lnl_actions;
      LinearLayout lnlActions = ViewBindings.findChildViewById(rootView, id);
      if (lnlActions == null) {
        break missingId;
      }

      id = R.id.txt_main_info;
      TextView txtMainInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtMainInfo == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityNewMainBinding((RelativeLayout) rootView, btnEditMessageSettings,
          btnEditMessages, btnEditPhoneNumberInputMethod, btnSentMessagesReport, lnlActions,
          txtMainInfo);
    }
    // For example, a missing info text gives the name org.dradebex.biderang:id/txt_main_info in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
