/*
 * Connects the activity_welcome layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind, which finds a MaterialButton and a LinearLayout by id and
 * keeps them with a CoordinatorLayout root. A missing id stops binding with an exception naming
 * it.
 */
package org.dradebex.biderang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.dradebex.biderang.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the other bindings here, this root is a CoordinatorLayout, so
   * bind casts to that type and getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton buttonUpdateInActivityWelcome;

  @NonNull
  public final LinearLayout layoutNeedUpdate;

  private ActivityWelcomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton buttonUpdateInActivityWelcome,
      @NonNull LinearLayout layoutNeedUpdate) {
    this.rootView = rootView;
    this.buttonUpdateInActivityWelcome = buttonUpdateInActivityWelcome;
    this.layoutNeedUpdate = layoutNeedUpdate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added by addView when attachToParent is
    // true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_update_in_activity_welcome;
      MaterialButton buttonUpdateInActivityWelcome = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdateInActivityWelcome == null) {
        break missingId;
      }

      id = R.id.layout_need_update;
      LinearLayout layoutNeedUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeedUpdate == null) {
        break missingId;
      }

      // Reached only when both lookups found a view. The cast throws ClassCastException if
      // rootView is not a CoordinatorLayout.
      return new ActivityWelcomeBinding((CoordinatorLayout) rootView,
          buttonUpdateInActivityWelcome, layoutNeedUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
