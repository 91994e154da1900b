/*
 * Binds the activity_editor layout: it inflates or accepts a LinearLayout root, looks up three
 * buttons and a RecyclerView beneath it by id, and keeps them as public final fields. Both inflate
 * overloads funnel into bind, so an instance is built only after all four views were found.
 * Otherwise construction fails with an exception naming the first missing id.
 */
package org.dradebex.biderang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dradebex.biderang.R;

public final class ActivityEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnAddImageBlock;

  @NonNull
  public final Button btnSendMessageInActivitySetMessage;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private, so bind is the only way in, and bind passes only views it found in the tree of
   * rootView.
   */
  private ActivityEditorBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnAddImageBlock, @NonNull Button btnSendMessageInActivitySetMessage,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnAddImageBlock = btnAddImageBlock;
    this.btnSendMessageInActivitySetMessage = btnSendMessageInActivitySetMessage;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root gets layout params generated from
    // the parent without being added yet. Adding happens below only on request, and when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_add_image_block;
      Button btnAddImageBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImageBlock == null) {
        break missingId;
      }

      id = R.id.btn_send_message_in_activity_set_message;
      Button btnSendMessageInActivitySetMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessageInActivitySetMessage == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's LinearLayout root; any other view type
      // fails here with a ClassCastException.
      return new ActivityEditorBinding((LinearLayout) rootView, btnAdd, btnAddImageBlock,
          btnSendMessageInActivitySetMessage, recycler);
    }
    // getResourceName yields the full name, e.g. "<package>:id/btn_add". If both btn_add and
    // recycler were missing, only btn_add is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
