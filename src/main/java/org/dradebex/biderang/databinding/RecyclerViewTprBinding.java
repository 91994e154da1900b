/*
 * Binds one item of the recycler_view_tpr layout, whose root is a CardView holding five
 * MaterialButtons, a LinearLayout and three TextViews. inflate creates the views and calls bind,
 * which finds each of the nine children by ID in a fixed order and fails on the first that is
 * absent. After that, callers reach every child through the public final fields.
 */
package org.dradebex.biderang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.dradebex.biderang.R;

public final class RecyclerViewTprBinding implements ViewBinding {
  /**
   * The root is a CardView here, unlike the LinearLayout roots of the other row bindings, and
   * getRoot returns it with that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnActivate;

  @NonNull
  public final MaterialButton btnAddToContacts;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnDeleteFromContacts;

  @NonNull
  public final MaterialButton btnIsActive;

  @NonNull
  public final LinearLayout lnlItem;

  @NonNull
  public final TextView txtActive;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleSecond;

  private RecyclerViewTprBinding(@NonNull CardView rootView, @NonNull MaterialButton btnActivate,
      @NonNull MaterialButton btnAddToContacts, @NonNull MaterialButton btnDelete,
      @NonNull MaterialButton btnDeleteFromContacts, @NonNull MaterialButton btnIsActive,
      @NonNull LinearLayout lnlItem, @NonNull TextView txtActive, @NonNull TextView txtTitle,
      @NonNull TextView txtTitleSecond) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.btnAddToContacts = btnAddToContacts;
    this.btnDelete = btnDelete;
    this.btnDeleteFromContacts = btnDeleteFromContacts;
    this.btnIsActive = btnIsActive;
    this.lnlItem = lnlItem;
    this.txtActive = txtActive;
    this.txtTitle = txtTitle;
    this.txtTitleSecond = txtTitleSecond;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewTprBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewTprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false, so parent only supplies layout params.
    View root = inflater.inflate(R.layout.recycler_view_tpr, parent, false);
    // attachToParent true needs a non-null parent, or addView throws; the one-argument inflate
    // passes null with false and never gets here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewTprBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in declared order, from btn_activate to txt_title_second. Each one sets id
    // first, so a break leaves id naming the first missing view; for example, if btn_delete is
    // absent, id is R.id.btn_delete and the six later lookups are skipped.
    missingId: {
      id = R.id.btn_activate;
      MaterialButton btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btn_add_to_contacts;
      MaterialButton btnAddToContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToContacts == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_delete_from_contacts;
      MaterialButton btnDeleteFromContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFromContacts == null) {
        break missingId;
      }

      id = R.id.btn_is_active;
      MaterialButton btnIsActive = ViewBindings.findChildViewById(rootView, id);
      if (btnIsActive == null) {
        break missingId;
      }

      id = R.id.lnl_item;
      LinearLayout lnlItem = ViewBindings.findChildViewById(rootView, id);
      if (lnlItem == null) {
        break missingId;
      }

      id = R.id.txt_active;
      TextView txtActive = ViewBindings.findChildViewById(rootView, id);
      if (txtActive == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_title_second;
      TextView txtTitleSecond = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSecond == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException.
      return new RecyclerViewTprBinding((CardView) rootView, btnActivate, btnAddToContacts,
          btnDelete, btnDeleteFromContacts, btnIsActive, lnlItem, txtActive, txtTitle,
          txtTitleSecond);
    }
    // The missing view is named by its resource name in a NullPointerException, so a partly bound
    // item is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
