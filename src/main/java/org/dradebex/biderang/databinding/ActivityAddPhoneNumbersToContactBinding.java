/*
 * Holds direct references to the views of the activity_add_phone_numbers_to_contact layout: a
 * RelativeLayout root and four required children. inflate builds the view tree and passes it to
 * bind. bind finds every child by id and returns a binding only when all are present; otherwise it
 * throws NullPointerException naming the first missing id.
 */
package org.dradebex.biderang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dradebex.biderang.R;

public final class ActivityAddPhoneNumbersToContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fnbunflvmbmifb;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final TextView progressText;

  private ActivityAddPhoneNumbersToContactBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fnbunflvmbmifb, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressLayout, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.fnbunflvmbmifb = fnbunflvmbmifb;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPhoneNumbersToContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPhoneNumbersToContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the result is always the layout's own root. When
    // attachToParent is true the root is added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_phone_numbers_to_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPhoneNumbersToContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup break out to one shared throw. id holds the last
    // id tried, so the message names the missing view: if progress_bar is absent, lookup stops
    // there and the message ends with that id's full resource name.
    missingId: {
      id = R.id.fnbunflvmbmifb;
      TextView fnbunflvmbmifb = ViewBindings.findChildViewById(rootView, id);
      if (fnbunflvmbmifb == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException after all
      // four children have been found.
      return new ActivityAddPhoneNumbersToContactBinding((RelativeLayout) rootView, fnbunflvmbmifb,
          progressBar, progressLayout, progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
