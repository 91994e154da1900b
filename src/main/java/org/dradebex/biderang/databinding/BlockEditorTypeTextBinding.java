/*
 * Inflates the block_editor_type_text layout and gathers its text, input field, cancel image and
 * four insert buttons into one object of final fields. Both inflate overloads end in bind, and a
 * caller can also call bind directly on a view it already holds. bind finds each child by id,
 * fails with the resource name of the first one missing, and casts the root to FrameLayout. The
 * root is exposed twice, through getRoot and through includeOfBlockEditorTypeText, so both refer
 * to the same view. Fields are set once in the private constructor and never change afterwards.
 */
package org.dradebex.biderang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.dradebex.biderang.R;

public final class BlockEditorTypeTextBinding implements ViewBinding {
  /**
   * Backs getRoot and is typed FrameLayout because bind casts the root, so a root of any other
   * type fails in bind with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSetFamilyInTextInActivitySetMessage;

  @NonNull
  public final MaterialButton btnSetNameInTextInActivitySetMessage;

  @NonNull
  public final MaterialButton btnSetOrganInTextInActivitySetMessage;

  @NonNull
  public final MaterialButton btnSetPhoneNumberInTextInActivitySetMessage;

  @NonNull
  public final FrameLayout includeOfBlockEditorTypeText;

  @NonNull
  public final ImageView recyclerImageViewCancelText;

  @NonNull
  public final LinearLayout recyclerLinearLayoutText;

  @NonNull
  public final LinearLayout recyclerLinearLayoutTextInput;

  @NonNull
  public final TextView recyclerText;

  @NonNull
  public final TextInputEditText recyclerTextInputEditText;

  @NonNull
  public final TextInputLayout recyclerTextInputLayout;

  private BlockEditorTypeTextBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnSetFamilyInTextInActivitySetMessage,
      @NonNull MaterialButton btnSetNameInTextInActivitySetMessage,
      @NonNull MaterialButton btnSetOrganInTextInActivitySetMessage,
      @NonNull MaterialButton btnSetPhoneNumberInTextInActivitySetMessage,
      @NonNull FrameLayout includeOfBlockEditorTypeText,
      @NonNull ImageView recyclerImageViewCancelText, @NonNull LinearLayout recyclerLinearLayoutText,
      @NonNull LinearLayout recyclerLinearLayoutTextInput, @NonNull TextView recyclerText,
      @NonNull TextInputEditText recyclerTextInputEditText,
      @NonNull TextInputLayout recyclerTextInputLayout) {
    // Only bind calls this, and only after every lookup succeeded, so no argument reaching here is
    // null.
    this.rootView = rootView;
    this.btnSetFamilyInTextInActivitySetMessage = btnSetFamilyInTextInActivitySetMessage;
    this.btnSetNameInTextInActivitySetMessage = btnSetNameInTextInActivitySetMessage;
    this.btnSetOrganInTextInActivitySetMessage = btnSetOrganInTextInActivitySetMessage;
    this.btnSetPhoneNumberInTextInActivitySetMessage = btnSetPhoneNumberInTextInActivitySetMessage;
    this.includeOfBlockEditorTypeText = includeOfBlockEditorTypeText;
    this.recyclerImageViewCancelText = recyclerImageViewCancelText;
    this.recyclerLinearLayoutText = recyclerLinearLayoutText;
    this.recyclerLinearLayoutTextInput = recyclerLinearLayoutTextInput;
    this.recyclerText = recyclerText;
    this.recyclerTextInputEditText = recyclerTextInputEditText;
    this.recyclerTextInputLayout = recyclerTextInputLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockEditorTypeTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockEditorTypeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches separately below, so the view handed to bind is the
    // layout's own root rather than the parent; a given parent still supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.block_editor_type_text, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockEditorTypeTextBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id for the error.
    int id;
    // Every successful lookup falls through to the return at the end, and any break skips it with
    // id still holding the failed lookup; for example, if the family and name buttons are found
    // but the organ button is not, id is btn_set_organ_in_text_in_activity_set_message.
    missingId: {
      id = R.id.btn_set_family_in_text_in_activity_set_message;
      MaterialButton btnSetFamilyInTextInActivitySetMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSetFamilyInTextInActivitySetMessage == null) {
        break missingId;
      }

      id = R.id.btn_set_name_in_text_in_activity_set_message;
      MaterialButton btnSetNameInTextInActivitySetMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSetNameInTextInActivitySetMessage == null) {
        break missingId;
      }

      id = R.id.btn_set_organ_in_text_in_activity_set_message;
      MaterialButton btnSetOrganInTextInActivitySetMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSetOrganInTextInActivitySetMessage == null) {
        break missingId;
      }

      id = R.id.btn_set_phone_number_in_text_in_activity_set_message;
      MaterialButton btnSetPhoneNumberInTextInActivitySetMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPhoneNumberInTextInActivitySetMessage == null) {
        break missingId;
      }

      // The root itself fills this field; findChildViewById searches beneath the root, so the root
      // is cast rather than looked up, and a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout includeOfBlockEditorTypeText = (FrameLayout) rootView;

      id = R.id.recycler_imageView_cancel_text;
      ImageView recyclerImageViewCancelText = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImageViewCancelText == null) {
        break missingId;
      }

      id = R.id.recycler_linear_layout_text;
      LinearLayout recyclerLinearLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLinearLayoutText == null) {
        break missingId;
      }

      id = R.id.recycler_linear_layout_textInput;
      LinearLayout recyclerLinearLayoutTextInput = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLinearLayoutTextInput == null) {
        break missingId;
      }

      id = R.id.recycler_text;
      TextView recyclerText = ViewBindings.findChildViewById(rootView, id);
      if (recyclerText == null) {
        break missingId;
      }

      id = R.id.recycler_text_input_edit_text;
      TextInputEditText recyclerTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTextInputEditText == null) {
        break missingId;
      }

      id = R.id.recycler_text_input_layout;
      TextInputLayout recyclerTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTextInputLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new BlockEditorTypeTextBinding((FrameLayout) rootView,
          btnSetFamilyInTextInActivitySetMessage, btnSetNameInTextInActivitySetMessage,
          btnSetOrganInTextInActivitySetMessage, btnSetPhoneNumberInTextInActivitySetMessage,
          includeOfBlockEditorTypeText, recyclerImageViewCancelText, recyclerLinearLayoutText,
          recyclerLinearLayoutTextInput, recyclerText, recyclerTextInputEditText,
          recyclerTextInputLayout);
    }
    // Turns the numeric id into its resource name so the message is readable, e.g.
    // org.dradebex.biderang:id/recycler_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
