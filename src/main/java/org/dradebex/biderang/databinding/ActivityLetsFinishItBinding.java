/*
 * Binds the activity_lets_finish_it layout: a RelativeLayout root with two MaterialButtons, a
 * LinearLayout and two TextViews, exposed as final public fields. inflate creates the tree and
 * delegates to bind. bind resolves the five ids one after another and either returns a fully
 * populated binding or throws a NullPointerException naming the first id it could not find. No
 * field of a returned binding is null.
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

public final class ActivityLetsFinishItBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnAddToContacts;

  @NonNull
  public final MaterialButton btnGoToMain;

  @NonNull
  public final LinearLayout lnlActions;

  @NonNull
  public final TextView txtHint;

  @NonNull
  public final TextView txtInfo;

  private ActivityLetsFinishItBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnAddToContacts, @NonNull MaterialButton btnGoToMain,
      @NonNull LinearLayout lnlActions, @NonNull TextView txtHint, @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.btnAddToContacts = btnAddToContacts;
    this.btnGoToMain = btnGoToMain;
    this.lnlActions = lnlActions;
    this.txtHint = txtHint;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLetsFinishItBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLetsFinishItBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. The root is added to it
    // afterwards and only if attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.activity_lets_finish_it, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLetsFinishItBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_add_to_contacts;
      MaterialButton btnAddToContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToContacts == null) {
        break missingId;
      }

      id = R.id.btn_go_to_main;
      MaterialButton btnGoToMain = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToMain == null) {
        break missingId;
      }

      id = R.id.lnl_actions;
      LinearLayout lnlActions = ViewBindings.findChildViewById(rootView, id);
      if (lnlActions == null) {
        break missingId;
      }

      id = R.id.txtHint;
      TextView txtHint = ViewBindings.findChildViewById(rootView, id);
      if (txtHint == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // The root must be the RelativeLayout from this layout; a different view type fails at this
      // cast.
      return new ActivityLetsFinishItBinding((RelativeLayout) rootView, btnAddToContacts,
          btnGoToMain, lnlActions, txtHint, txtInfo);
    }
    // With txt_info missing, for example, all four earlier lookups pass and id ends as
    // R.id.txt_info. The message then reads "Missing required view with ID:
    // <package>:id/txt_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
