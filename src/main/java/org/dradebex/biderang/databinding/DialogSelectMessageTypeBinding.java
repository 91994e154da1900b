/*
 * Inflates dialog_select_message_type and binds its title, header, message container and the text
 * and media buttons into final fields. Both inflate overloads route to bind, which looks up the
 * five ids in order and constructs the binding only when every one resolves. A missing view ends
 * the search and raises a NullPointerException naming that id. The root is cast to RelativeLayout.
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

public final class DialogSelectMessageTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnMessageTypeMedia;

  @NonNull
  public final MaterialButton btnMessageTypeText;

  @NonNull
  public final LinearLayout lnlMessage;

  @NonNull
  public final RelativeLayout rtlHeader;

  @NonNull
  public final TextView txtTitle;

  private DialogSelectMessageTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnMessageTypeMedia, @NonNull MaterialButton btnMessageTypeText,
      @NonNull LinearLayout lnlMessage, @NonNull RelativeLayout rtlHeader,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnMessageTypeMedia = btnMessageTypeMedia;
    this.btnMessageTypeText = btnMessageTypeText;
    this.lnlMessage = lnlMessage;
    this.rtlHeader = rtlHeader;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectMessageTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectMessageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout's root and never the parent.
    View root = inflater.inflate(R.layout.dialog_select_message_type, parent, false);
    // Attaching by hand needs a non-null parent; a null one here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectMessageTypeBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id for the error.
    int id;
    // If btn_message_type_media is found but btn_message_type_text is not, the break leaves id on
    // btn_message_type_text, and that is the name reported.
    missingId: {
      id = R.id.btn_message_type_media;
      MaterialButton btnMessageTypeMedia = ViewBindings.findChildViewById(rootView, id);
      if (btnMessageTypeMedia == null) {
        break missingId;
      }

      id = R.id.btn_message_type_text;
      MaterialButton btnMessageTypeText = ViewBindings.findChildViewById(rootView, id);
      if (btnMessageTypeText == null) {
        break missingId;
      }

      id = R.id.lnl_message;
      LinearLayout lnlMessage = ViewBindings.findChildViewById(rootView, id);
      if (lnlMessage == null) {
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

      // Only reached after all five lookups succeed; a root of another type throws
      // ClassCastException.
      return new DialogSelectMessageTypeBinding((RelativeLayout) rootView, btnMessageTypeMedia,
          btnMessageTypeText, lnlMessage, rtlHeader, txtTitle);
    }
    // The message carries the resource name, e.g. org.dradebex.biderang:id/txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time means no field of a returned binding is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
