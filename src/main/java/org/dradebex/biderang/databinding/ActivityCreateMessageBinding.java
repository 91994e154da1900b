/*
 * Holds direct references to the activity_create_message layout's views: a plain Button, a
 * MaterialButton and a TextInputEditText under a RelativeLayout root. inflate builds the tree and
 * passes it to bind. bind checks the three children in order and returns a binding only when all
 * exist.
 */
package org.dradebex.biderang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import org.dradebex.biderang.R;

public final class ActivityCreateMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddConstant;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText edtMessage;

  private ActivityCreateMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddConstant, @NonNull MaterialButton btnSave,
      @NonNull TextInputEditText edtMessage) {
    this.rootView = rootView;
    this.btnAddConstant = btnAddConstant;
    this.btnSave = btnSave;
    this.edtMessage = edtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root. It is added to parent
    // afterwards only if asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any missing child breaks out of the labeled block to the shared throw, with id left at that
    // child's id. If only edt_message is absent, both buttons are found first and the message
    // names edt_message.
    missingId: {
      id = R.id.btn_add_constant;
      Button btnAddConstant = ViewBindings.findChildViewById(rootView, id);
      if (btnAddConstant == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_message;
      TextInputEditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      // rootView has to be a RelativeLayout for this cast to succeed; any other root type throws
      // ClassCastException.
      return new ActivityCreateMessageBinding((RelativeLayout) rootView, btnAddConstant, btnSave,
          edtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
