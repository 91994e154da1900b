/*
 * Inflates dialog_spinner and binds its header, title, progress bar and wait text into final
 * fields. Both inflate overloads lead to bind, which finds the four views by id in order, returns
 * the binding when all exist, and otherwise throws naming the first missing id. The root is cast
 * to RelativeLayout.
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

public final class DialogSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar prgWait;

  @NonNull
  public final RelativeLayout rtlHeader;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWait;

  private DialogSpinnerBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar prgWait,
      @NonNull RelativeLayout rtlHeader, @NonNull TextView txtTitle, @NonNull TextView txtWait) {
    this.rootView = rootView;
    this.prgWait = prgWait;
    this.rtlHeader = rtlHeader;
    this.txtTitle = txtTitle;
    this.txtWait = txtWait;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; attaching below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpinnerBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id for the error.
    int id;
    // id holds the last id tried, which is the missing one whenever a break jumps out; with
    // prg_wait absent, no other lookup runs and prg_wait is reported.
    missingId: {
      id = R.id.prg_wait;
      ProgressBar prgWait = ViewBindings.findChildViewById(rootView, id);
      if (prgWait == null) {
        break missingId;
      }

      id = R.id.rtl_header;
      RelativeLayout rtlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rtlHeader == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_wait;
      TextView txtWait = ViewBindings.findChildViewById(rootView, id);
      if (txtWait == null) {
        break missingId;
      }

      // All four views were found; the cast throws ClassCastException for a root that is not a
      // RelativeLayout.
      return new DialogSpinnerBinding((RelativeLayout) rootView, prgWait, rtlHeader, txtTitle,
          txtWait);
    }
    // The resource name, e.g. org.dradebex.biderang:id/txt_wait, makes the error readable instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
