/*
 * Binds the activity_login_phone_number layout, a RelativeLayout root with a MaterialButton, an
 * EditText, a ProgressBar and two TextViews, to public final fields. Both inflate overloads end in
 * bind, which checks the five ids in a fixed order and constructs the binding only if every lookup
 * succeeded, so a caller never receives a partially filled object. A missing view instead surfaces
 * as a NullPointerException carrying the id's resource name.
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

public final class ActivityLoginPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonSendPhoneNumber;

  @NonNull
  public final EditText editTextPhoneNumber;

  @NonNull
  public final ProgressBar progressBarButtonSendPhoneNumber;

  @NonNull
  public final TextView textViewYourWelcomeInActivityLogin;

  @NonNull
  public final TextView textViewYourWelcomeInActivityLogin2;

  /**
   * Private, so instances come only from bind, after each argument was confirmed non-null.
   */
  private ActivityLoginPhoneNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonSendPhoneNumber, @NonNull EditText editTextPhoneNumber,
      @NonNull ProgressBar progressBarButtonSendPhoneNumber,
      @NonNull TextView textViewYourWelcomeInActivityLogin,
      @NonNull TextView textViewYourWelcomeInActivityLogin2) {
    this.rootView = rootView;
    this.buttonSendPhoneNumber = buttonSendPhoneNumber;
    this.editTextPhoneNumber = editTextPhoneNumber;
    this.progressBarButtonSendPhoneNumber = progressBarButtonSendPhoneNumber;
    this.textViewYourWelcomeInActivityLogin = textViewYourWelcomeInActivityLogin;
    this.textViewYourWelcomeInActivityLogin2 = textViewYourWelcomeInActivityLogin2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view that bind received, typed as RelativeLayout rather than plain
    // View.
    return rootView;
  }

  @NonNull
  public static ActivityLoginPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only to generate layout params because attachToRoot is false.
    // Attachment follows separately, and with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_login_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPhoneNumberBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.button_SendPhoneNumber;
      MaterialButton buttonSendPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendPhoneNumber == null) {
        break missingId;
      }

      id = R.id.editText_PhoneNumber;
      EditText editTextPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhoneNumber == null) {
        break missingId;
      }

      id = R.id.progressBar_button_SendPhoneNumber;
      ProgressBar progressBarButtonSendPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (progressBarButtonSendPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textView_your_welcome_in_activity_login;
      TextView textViewYourWelcomeInActivityLogin = ViewBindings.findChildViewById(rootView, id);
      if (textViewYourWelcomeInActivityLogin == null) {
        break missingId;
      }

      // This second welcome text view is looked up last, so it is reported only if the four views
      // before it were all found.
      id = R.id.textView_your_welcome_in_activity_login2;
      TextView textViewYourWelcomeInActivityLogin2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewYourWelcomeInActivityLogin2 == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if bind was given a view other than this layout's
      // RelativeLayout root.
      return new ActivityLoginPhoneNumberBinding((RelativeLayout) rootView,
          buttonSendPhoneNumber, editTextPhoneNumber, progressBarButtonSendPhoneNumber,
          textViewYourWelcomeInActivityLogin, textViewYourWelcomeInActivityLogin2);
    }
    // The resource name has the form "<package>:id/<entry>", e.g.
    // "<package>:id/editText_PhoneNumber" when the edit text is missing and the button before it
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
