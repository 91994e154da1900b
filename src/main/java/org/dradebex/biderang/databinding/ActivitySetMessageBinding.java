/*
 * Connects the activity_set_message layout to typed fields. inflate builds the view tree from that
 * layout and passes its root to bind, which finds five MaterialButtons and one TextInputEditText
 * by id and keeps them with the root. bind needs a LinearLayout root and checks the ids one after
 * another. It stops at the first one absent, so a constructed instance never holds a null view.
 */
package org.dradebex.biderang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import org.dradebex.biderang.R;

public final class ActivitySetMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSendMessageInActivitySetMessage;

  @NonNull
  public final MaterialButton btnSetFamilyInTextInActivitySetMessage;

  @NonNull
  public final MaterialButton btnSetNameInTextInActivitySetMessage;

  @NonNull
  public final MaterialButton btnSetOrganInTextInActivitySetMessage;

  @NonNull
  public final MaterialButton btnSetPhoneNumberInTextInActivitySetMessage;

  @NonNull
  public final TextInputEditText edtTxtSendMessageInActivitySetMessage;

  /**
   * Private, so instances come only from bind, which has already checked each view argument for
   * null.
   */
  private ActivitySetMessageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSendMessageInActivitySetMessage,
      @NonNull MaterialButton btnSetFamilyInTextInActivitySetMessage,
      @NonNull MaterialButton btnSetNameInTextInActivitySetMessage,
      @NonNull MaterialButton btnSetOrganInTextInActivitySetMessage,
      @NonNull MaterialButton btnSetPhoneNumberInTextInActivitySetMessage,
      @NonNull TextInputEditText edtTxtSendMessageInActivitySetMessage) {
    this.rootView = rootView;
    this.btnSendMessageInActivitySetMessage = btnSendMessageInActivitySetMessage;
    this.btnSetFamilyInTextInActivitySetMessage = btnSetFamilyInTextInActivitySetMessage;
    this.btnSetNameInTextInActivitySetMessage = btnSetNameInTextInActivitySetMessage;
    this.btnSetOrganInTextInActivitySetMessage = btnSetOrganInTextInActivitySetMessage;
    this.btnSetPhoneNumberInTextInActivitySetMessage = btnSetPhoneNumberInTextInActivitySetMessage;
    this.edtTxtSendMessageInActivitySetMessage = edtTxtSendMessageInActivitySetMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is given. Attachment is left to the addView below, so
    // bind always receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_set_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetMessageBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break skips the constructor and lands on the throw, with id still set
    // to the failing id. For example, a layout lacking the organ button passes the first three
    // checks and reports that button's id.
    missingId: {
      id = R.id.btn_send_message_in_activity_set_message;
      MaterialButton btnSendMessageInActivitySetMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessageInActivitySetMessage == null) {
        break missingId;
      }

      id = R.id.btn_set_family_in_text_in_activity_set_message;
      MaterialButton btnSetFamilyInTextInActivitySetMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSetFamilyInTextInActivitySetMessage == null) {
        break missingId;
      }

      id = R.id.btn_set_name_in_text_in_activity_set_message;
      MaterialButton btnSetNameInTextInActivitySetMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSetNameInTextInActivitySetMessage == null) {
        break missingId;
      }

      id = R.id.btn_set_organ_in_text_in_activity_set_message;
      MaterialButton btnSetOrganInTextInActivitySetMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSetOrganInTextInActivitySetMessage == null) {
        break missingId;
      }

      id = R.id.btn_set_phone_number_in_text_in_activity_set_message;
      MaterialButton btnSetPhoneNumberInTextInActivitySetMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPhoneNumberInTextInActivitySetMessage == null) {
        break missingId;
      }

      id = R.id.edt_txt_send_message_in_activity_set_message;
      TextInputEditText edtTxtSendMessageInActivitySetMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtSendMessageInActivitySetMessage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since bind receives it directly. The cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivitySetMessageBinding((LinearLayout) rootView,
          btnSendMessageInActivitySetMessage, btnSetFamilyInTextInActivitySetMessage,
          btnSetNameInTextInActivitySetMessage, btnSetOrganInTextInActivitySetMessage,
          btnSetPhoneNumberInTextInActivitySetMessage, edtTxtSendMessageInActivitySetMessage);
    }
    // getResourceName turns the numeric id into its readable package:id/name form, so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
