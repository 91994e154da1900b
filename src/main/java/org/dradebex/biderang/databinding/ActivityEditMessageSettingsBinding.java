/*
 * Holds direct references to the activity_edit_message_settings layout's views: two
 * MaterialButtons and the LinearLayout lnlActions under a RelativeLayout root. inflate creates the
 * tree and passes it to bind. bind requires all three children and throws NullPointerException for
 * the first one it cannot find.
 */
package org.dradebex.biderang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.dradebex.biderang.R;

public final class ActivityEditMessageSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnEditMessages;

  @NonNull
  public final MaterialButton btnEditPhoneNumberInputMethod;

  @NonNull
  public final LinearLayout lnlActions;

  private ActivityEditMessageSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnEditMessages,
      @NonNull MaterialButton btnEditPhoneNumberInputMethod, @NonNull LinearLayout lnlActions) {
    this.rootView = rootView;
    this.btnEditMessages = btnEditMessages;
    this.btnEditPhoneNumberInputMethod = btnEditPhoneNumberInputMethod;
    this.lnlActions = lnlActions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMessageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMessageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate, so the returned view is always the layout root. Calling
    // with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_edit_message_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMessageSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss, leaving id at the missing view's id
    // for the message. If btn_edit_phone_number_input_method is absent, lnl_actions is never
    // looked up.
    missingId: {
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

      id = R.id.lnl_actions;
      LinearLayout lnlActions = ViewBindings.findChildViewById(rootView, id);
      if (lnlActions == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a different root type throws
      // ClassCastException here.
      return new ActivityEditMessageSettingsBinding((RelativeLayout) rootView, btnEditMessages,
          btnEditPhoneNumberInputMethod, lnlActions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
