/*
 * Binds the activity_no_internet layout to two TextView fields under a LinearLayout root.
 * inflate() creates the tree and passes it to bind(). bind() looks up both ids and either returns
 * the binding or throws with the name of the first missing id.
 */
package org.dradebex.biderang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dradebex.biderang.R;

public final class ActivityNoInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonTryAgain;

  @NonNull
  public final TextView textView4;

  private ActivityNoInternetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonTryAgain, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attach is false so the returned view is the
    // layout root.
    View root = inflater.inflate(R.layout.activity_no_internet, parent, false);
    if (attachToParent) {
      // NullPointerException here if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoInternetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The view under this id is typed as a TextView, so any TextView or subclass fits. A view of
      // an unrelated class would throw ClassCastException.
      id = R.id.button_try_again;
      TextView buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the root to be a LinearLayout.
      return new ActivityNoInternetBinding((LinearLayout) rootView, buttonTryAgain, textView4);
    }
    // For example, if button_try_again is absent, the message ends with
    // org.dradebex.biderang:id/button_try_again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
