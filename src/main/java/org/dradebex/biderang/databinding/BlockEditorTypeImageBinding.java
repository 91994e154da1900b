/*
 * Connects the block_editor_type_image layout to typed fields. inflate builds the view tree from
 * that layout and hands its root to bind, which finds two ImageViews by id and keeps them with the
 * root. The included-layout field gets no lookup of its own; it is the root cast to LinearLayout,
 * so it and getRoot return the same view. Either missing ImageView stops binding with an exception
 * naming its id.
 */
package org.dradebex.biderang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dradebex.biderang.R;

public final class BlockEditorTypeImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageOfImageBlock;

  /**
   * Same object as rootView, not a separate child, so changes made through it affect the whole
   * block.
   */
  @NonNull
  public final LinearLayout includeOfBlockEditorTypeImage;

  @NonNull
  public final ImageView recyclerImageViewCancelImage;

  private BlockEditorTypeImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageOfImageBlock,
      @NonNull LinearLayout includeOfBlockEditorTypeImage,
      @NonNull ImageView recyclerImageViewCancelImage) {
    this.rootView = rootView;
    this.imageOfImageBlock = imageOfImageBlock;
    this.includeOfBlockEditorTypeImage = includeOfBlockEditorTypeImage;
    this.recyclerImageViewCancelImage = recyclerImageViewCancelImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockEditorTypeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockEditorTypeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block_editor_type_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockEditorTypeImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_of_image_block;
      ImageView imageOfImageBlock = ViewBindings.findChildViewById(rootView, id);
      if (imageOfImageBlock == null) {
        break missingId;
      }

      // The included layout is the root view itself
      LinearLayout includeOfBlockEditorTypeImage = (LinearLayout) rootView;

      // Setting id again matters here. The include step left id on the image id, and without this
      // assignment a missing cancel image would be reported under that earlier id.
      id = R.id.recycler_imageView_cancel_image;
      ImageView recyclerImageViewCancelImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImageViewCancelImage == null) {
        break missingId;
      }

      return new BlockEditorTypeImageBinding((LinearLayout) rootView, imageOfImageBlock,
          includeOfBlockEditorTypeImage, recyclerImageViewCancelImage);
    }
    // Reached only through a break, so id names the ImageView that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
