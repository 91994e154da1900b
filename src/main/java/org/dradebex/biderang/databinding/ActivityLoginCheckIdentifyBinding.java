/*
 * Binds the activity_login_check_identify layout, whose RelativeLayout root holds a
 * MaterialButton, an EditText, a ProgressBar and four TextViews. Callers obtain an instance
 * through inflate, which creates the tree and passes it on, or through bind when the tree already
 * exists. Either way, bind looks up the seven ids in sequence and only then calls the private
 * constructor. Each binding therefore refers to exactly one inflated tree, and getRoot hands back
 * that tree's root.
 */
package org.dradebex.biderang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.dradebex.biderang.R;

public final class ActivityLoginCheckIdentifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonSendIdentifyCode;

  @NonNull
  public final TextView changePhoneNumberInContentIdentifyCode;

  @NonNull
  public final EditText editTextIdentifyCode;

  @NonNull
  public final ProgressBar progressBarButtonSendIdentifyCode;

  @NonNull
  public final TextView resendSmsInContentIdentifyCode;

  @NonNull
  public final TextView textViewPleaseEnterIdentifyInActivityCheckIdentify;

  @NonNull
  public final TextView timerInContentIdentifyCode;

  /**
   * Stores the seven views bind found. It performs no checks, and its private access leaves bind
   * as the only caller.
   */
  private ActivityLoginCheckIdentifyBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonSendIdentifyCode,
      @NonNull TextView changePhoneNumberInContentIdentifyCode,
      @NonNull EditText editTextIdentifyCode, @NonNull ProgressBar progressBarButtonSendIdentifyCode,
      @NonNull TextView resendSmsInContentIdentifyCode,
      @NonNull TextView textViewPleaseEnterIdentifyInActivityCheckIdentify,
      @NonNull TextView timerInContentIdentifyCode) {
    this.rootView = rootView;
    this.buttonSendIdentifyCode = buttonSendIdentifyCode;
    this.changePhoneNumberInContentIdentifyCode = changePhoneNumberInContentIdentifyCode;
    this.editTextIdentifyCode = editTextIdentifyCode;
    this.progressBarButtonSendIdentifyCode = progressBarButtonSendIdentifyCode;
    this.resendSmsInContentIdentifyCode = resendSmsInContentIdentifyCode;
    this.textViewPleaseEnterIdentifyInActivityCheckIdentify = textViewPleaseEnterIdentifyInActivityCheckIdentify;
    this.timerInContentIdentifyCode = timerInContentIdentifyCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginCheckIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached and without layout
    // params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCheckIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // from it while deferring attachment to the explicit addView. That addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_check_identify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginCheckIdentifyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order. button_SendIdentifyCode is first, so it is the id
      // reported whenever it is absent, regardless of which later views are also missing.
      id = R.id.button_SendIdentifyCode;
      MaterialButton buttonSendIdentifyCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendIdentifyCode == null) {
        break missingId;
      }

      id = R.id.change_phone_number_in_content_identify_code;
      TextView changePhoneNumberInContentIdentifyCode = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneNumberInContentIdentifyCode == null) {
        break missingId;
      }

      id = R.id.editText_IdentifyCode;
      EditText editTextIdentifyCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextIdentifyCode == null) {
        break missingId;
      }

      id = R.id.progressBar_button_SendIdentifyCode;
      ProgressBar progressBarButtonSendIdentifyCode = ViewBindings.findChildViewById(rootView, id);
      if (progressBarButtonSendIdentifyCode == null) {
        break missingId;
      }

      id = R.id.resend_sms_in_content_identify_code;
      TextView resendSmsInContentIdentifyCode = ViewBindings.findChildViewById(rootView, id);
      if (resendSmsInContentIdentifyCode == null) {
        break missingId;
      }

      id = R.id.textView_please_enter_identify_in_activity_check_identify;
      TextView textViewPleaseEnterIdentifyInActivityCheckIdentify = ViewBindings.findChildViewById(rootView, id);
      if (textViewPleaseEnterIdentifyInActivityCheckIdentify == null) {
        break missingId;
      }

      id = R.id.timer_in_content_identify_code;
      TextView timerInContentIdentifyCode = ViewBindings.findChildViewById(rootView, id);
      if (timerInContentIdentifyCode == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the cast assumes the given root is
      // this layout's RelativeLayout.
      return new ActivityLoginCheckIdentifyBinding((RelativeLayout) rootView, buttonSendIdentifyCode,
          changePhoneNumberInContentIdentifyCode, editTextIdentifyCode,
          progressBarButtonSendIdentifyCode, resendSmsInContentIdentifyCode,
          textViewPleaseEnterIdentifyInActivityCheckIdentify, timerInContentIdentifyCode);
    }
    // id still holds the failed lookup, so for a missing timer view the text becomes "Missing
    // required view with ID: <package>:id/timer_in_content_identify_code". Callers see a
    // NullPointerException, not a custom exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
