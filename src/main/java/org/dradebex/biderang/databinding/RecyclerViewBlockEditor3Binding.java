/*
 * Inflates recycler_view_block_editor3, a layout holding a block title, message text, message
 * image and delete, edit, up and down images, and binds them into final fields. Both inflate
 * overloads end in bind, which checks seven ids in a fixed order and builds the binding only if
 * all are present. The first missing view stops the search and is reported by resource name in a
 * NullPointerException. The root must be a LinearLayout, since bind casts it.
 */
package org.dradebex.biderang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dradebex.biderang.R;

public final class RecyclerViewBlockEditor3Binding implements ViewBinding {
  /**
   * The LinearLayout returned by getRoot; every other field is found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDeleteMessage;

  @NonNull
  public final ImageView imgEditMessage;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final ImageView imgMessageDown;

  @NonNull
  public final ImageView imgMessageUp;

  @NonNull
  public final TextView txtBlockTitle;

  @NonNull
  public final TextView txtMessage;

  private RecyclerViewBlockEditor3Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDeleteMessage, @NonNull ImageView imgEditMessage,
      @NonNull ImageView imgMessage, @NonNull ImageView imgMessageDown,
      @NonNull ImageView imgMessageUp, @NonNull TextView txtBlockTitle,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.imgDeleteMessage = imgDeleteMessage;
    this.imgEditMessage = imgEditMessage;
    this.imgMessage = imgMessage;
    this.imgMessageDown = imgMessageDown;
    this.imgMessageUp = imgMessageUp;
    this.txtBlockTitle = txtBlockTitle;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewBlockEditor3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewBlockEditor3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root and not the parent comes back; a given parent
    // still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.recycler_view_block_editor3, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewBlockEditor3Binding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id for the error.
    int id;
    // The ids mix casing, e.g. imgDeleteMessage and img_message_down, and each is used exactly as
    // declared in R.id. A break leaves id on the failed lookup, so a layout with the first three
    // images but no img_message_down reports img_message_down.
    missingId: {
      id = R.id.imgDeleteMessage;
      ImageView imgDeleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteMessage == null) {
        break missingId;
      }

      id = R.id.imgEditMessage;
      ImageView imgEditMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgEditMessage == null) {
        break missingId;
      }

      id = R.id.imgMessage;
      ImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.img_message_down;
      ImageView imgMessageDown = ViewBindings.findChildViewById(rootView, id);
      if (imgMessageDown == null) {
        break missingId;
      }

      id = R.id.img_message_up;
      ImageView imgMessageUp = ViewBindings.findChildViewById(rootView, id);
      if (imgMessageUp == null) {
        break missingId;
      }

      id = R.id.txt_block_title;
      TextView txtBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBlockTitle == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // Reached only when all seven views were found; a root that is not a LinearLayout throws
      // ClassCastException.
      return new RecyclerViewBlockEditor3Binding((LinearLayout) rootView, imgDeleteMessage,
          imgEditMessage, imgMessage, imgMessageDown, imgMessageUp, txtBlockTitle, txtMessage);
    }
    // Gives a readable id in the message, e.g. org.dradebex.biderang:id/img_message_up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
