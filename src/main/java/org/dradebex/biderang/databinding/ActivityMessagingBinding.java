/*
 * Binds the activity_messaging layout, whose root is a RelativeLayout, to final fields for four
 * buttons, a text input, a RecyclerView, a nested RelativeLayout and a TextView. inflate() creates
 * the tree and passes its root to bind(). bind() finds each child by id in a fixed order and
 * either returns a fully populated binding or throws, naming the first id that is absent. The
 * binding holds no other state, so each inflate() call yields an independent view tree and
 * binding.
 */
package org.dradebex.biderang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import org.dradebex.biderang.R;

public final class ActivityMessagingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddConstant;

  @NonNull
  public final Button btnAddMedia;

  @NonNull
  public final Button btnAddMessage;

  @NonNull
  public final Button btnCreateMessage;

  @NonNull
  public final TextInputEditText edtMessage;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rtlHint;

  @NonNull
  public final TextView txtHint;

  /**
   * Only bind() calls this, after every lookup has returned a non-null view.
   */
  private ActivityMessagingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddConstant, @NonNull Button btnAddMedia, @NonNull Button btnAddMessage,
      @NonNull Button btnCreateMessage, @NonNull TextInputEditText edtMessage,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout rtlHint, @NonNull TextView txtHint) {
    this.rootView = rootView;
    this.btnAddConstant = btnAddConstant;
    this.btnAddMedia = btnAddMedia;
    this.btnAddMessage = btnAddMessage;
    this.btnCreateMessage = btnCreateMessage;
    this.edtMessage = edtMessage;
    this.recycler = recycler;
    this.rtlHint = rtlHint;
    this.txtHint = txtHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed for attach even when a parent is given, so the inflater returns the new root
    // itself; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_messaging, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_add_constant;
      Button btnAddConstant = ViewBindings.findChildViewById(rootView, id);
      if (btnAddConstant == null) {
        break missingId;
      }

      id = R.id.btn_add_media;
      Button btnAddMedia = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMedia == null) {
        break missingId;
      }

      id = R.id.btn_add_message;
      Button btnAddMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMessage == null) {
        break missingId;
      }

      id = R.id.btn_create_message;
      Button btnCreateMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateMessage == null) {
        break missingId;
      }

      id = R.id.edt_message;
      TextInputEditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The RecyclerView is only found here, not configured; any adapter or layout manager must be
      // set by the caller on this field.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // rtlHint is itself a container. txtHint is looked up next from the same root, so it is
      // found whether or not it sits inside rtlHint.
      id = R.id.rtl_hint;
      RelativeLayout rtlHint = ViewBindings.findChildViewById(rootView, id);
      if (rtlHint == null) {
        break missingId;
      }

      id = R.id.txt_hint;
      TextView txtHint = ViewBindings.findChildViewById(rootView, id);
      if (txtHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout. It runs
      // only after all eight children were found.
      return new ActivityMessagingBinding((RelativeLayout) rootView, btnAddConstant, btnAddMedia,
          btnAddMessage, btnCreateMessage, edtMessage, recycler, rtlHint, txtHint);
    }
    // Converts the failing id to its resource name for the exception message, for example
    // org.dradebex.biderang:id/edt_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
