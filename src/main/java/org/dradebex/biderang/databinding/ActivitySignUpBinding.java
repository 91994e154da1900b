/*
 * Connects the activity_sign_up layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind, which finds one MaterialButton, four TextInputEditTexts, four
 * TextInputLayouts and a ProgressBar by id and stores them with the root. bind checks the ten ids
 * one at a time, starting with the button and ending with the ProgressBar. The first missing id
 * aborts binding with an exception naming it.
 */
package org.dradebex.biderang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.dradebex.biderang.R;

public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * The cast in bind ties this type to the layout's top element, so a change of that element's
   * type must be matched here and in getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonSignupInActivitySignUp;

  @NonNull
  public final TextInputEditText editTextEmailInActivitySignUp;

  @NonNull
  public final TextInputEditText editTextPassword2InActivitySignUp;

  @NonNull
  public final TextInputEditText editTextPasswordInActivitySignUp;

  @NonNull
  public final TextInputEditText editTextUsernameInActivitySignUp;

  @NonNull
  public final TextInputLayout layoutEmailInActivitySignUp;

  @NonNull
  public final TextInputLayout layoutPassword2InActivitySignUp;

  @NonNull
  public final TextInputLayout layoutPasswordInActivitySignUp;

  @NonNull
  public final TextInputLayout layoutUsernameInActivitySignUp;

  /**
   * Looked up under the id progressBar_button_SendPhoneNumber, which, unlike the other ids here,
   * does not end in _in_activity_sign_up.
   */
  @NonNull
  public final ProgressBar progressBarButtonSendPhoneNumber;

  /**
   * Takes ten views plus the root in the same order bind passes them. Four arguments share the
   * TextInputEditText type and four the TextInputLayout type, so swapping two of one type compiles
   * but binds the wrong view.
   */
  private ActivitySignUpBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonSignupInActivitySignUp,
      @NonNull TextInputEditText editTextEmailInActivitySignUp,
      @NonNull TextInputEditText editTextPassword2InActivitySignUp,
      @NonNull TextInputEditText editTextPasswordInActivitySignUp,
      @NonNull TextInputEditText editTextUsernameInActivitySignUp,
      @NonNull TextInputLayout layoutEmailInActivitySignUp,
      @NonNull TextInputLayout layoutPassword2InActivitySignUp,
      @NonNull TextInputLayout layoutPasswordInActivitySignUp,
      @NonNull TextInputLayout layoutUsernameInActivitySignUp,
      @NonNull ProgressBar progressBarButtonSendPhoneNumber) {
    this.rootView = rootView;
    this.buttonSignupInActivitySignUp = buttonSignupInActivitySignUp;
    this.editTextEmailInActivitySignUp = editTextEmailInActivitySignUp;
    this.editTextPassword2InActivitySignUp = editTextPassword2InActivitySignUp;
    this.editTextPasswordInActivitySignUp = editTextPasswordInActivitySignUp;
    this.editTextUsernameInActivitySignUp = editTextUsernameInActivitySignUp;
    this.layoutEmailInActivitySignUp = layoutEmailInActivitySignUp;
    this.layoutPassword2InActivitySignUp = layoutPassword2InActivitySignUp;
    this.layoutPasswordInActivitySignUp = layoutPasswordInActivitySignUp;
    this.layoutUsernameInActivitySignUp = layoutUsernameInActivitySignUp;
    this.progressBarButtonSendPhoneNumber = progressBarButtonSendPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no container layout params and must
    // be attached by the caller, for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for that parent while leaving
    // attachment to addView below. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, any failed lookup breaks out past the return. Code after the block
    // therefore runs only when a view is missing, with id holding that view's id.
    missingId: {
      id = R.id.button_signup_in_activity_sign_up;
      MaterialButton buttonSignupInActivitySignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignupInActivitySignUp == null) {
        break missingId;
      }

      id = R.id.editText_email_in_activity_sign_up;
      TextInputEditText editTextEmailInActivitySignUp = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmailInActivitySignUp == null) {
        break missingId;
      }

      // password2 is looked up before password, so if both are missing the error names password2.
      id = R.id.editText_password2_in_activity_sign_up;
      TextInputEditText editTextPassword2InActivitySignUp = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword2InActivitySignUp == null) {
        break missingId;
      }

      id = R.id.editText_password_in_activity_sign_up;
      TextInputEditText editTextPasswordInActivitySignUp = ViewBindings.findChildViewById(rootView, id);
      if (editTextPasswordInActivitySignUp == null) {
        break missingId;
      }

      id = R.id.editText_username_in_activity_sign_up;
      TextInputEditText editTextUsernameInActivitySignUp = ViewBindings.findChildViewById(rootView, id);
      if (editTextUsernameInActivitySignUp == null) {
        break missingId;
      }

      id = R.id.layout_email_in_activity_sign_up;
      TextInputLayout layoutEmailInActivitySignUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailInActivitySignUp == null) {
        break missingId;
      }

      id = R.id.layout_password2_in_activity_sign_up;
      TextInputLayout layoutPassword2InActivitySignUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword2InActivitySignUp == null) {
        break missingId;
      }

      id = R.id.layout_password_in_activity_sign_up;
      TextInputLayout layoutPasswordInActivitySignUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutPasswordInActivitySignUp == null) {
        break missingId;
      }

      id = R.id.layout_username_in_activity_sign_up;
      TextInputLayout layoutUsernameInActivitySignUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsernameInActivitySignUp == null) {
        break missingId;
      }

      // This is the last lookup. A layout that lacks several ids reports only the earliest one in
      // this sequence, so adding one missing view may surface the next.
      id = R.id.progressBar_button_SendPhoneNumber;
      ProgressBar progressBarButtonSendPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (progressBarButtonSendPhoneNumber == null) {
        break missingId;
      }

      return new ActivitySignUpBinding((LinearLayout) rootView, buttonSignupInActivitySignUp,
          editTextEmailInActivitySignUp, editTextPassword2InActivitySignUp,
          editTextPasswordInActivitySignUp, editTextUsernameInActivitySignUp,
          layoutEmailInActivitySignUp, layoutPassword2InActivitySignUp,
          layoutPasswordInActivitySignUp, layoutUsernameInActivitySignUp,
          progressBarButtonSendPhoneNumber);
    }
    // getResourceName converts the int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
