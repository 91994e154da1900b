/*
 * Holds direct references to the activity_editor2 layout's views: two Buttons and a RecyclerView
 * under a LinearLayout root. inflate builds the tree and hands it to bind. bind finds each child
 * by id and returns a binding only if all three are present.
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

public final class ActivityEditor2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnAddImageBlock;

  @NonNull
  public final RecyclerView recycler;

  private ActivityEditor2Binding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnAddImageBlock, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnAddImageBlock = btnAddImageBlock;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditor2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditor2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the result is the layout root itself. It is added to
    // parent only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_editor2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditor2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to that view's id. If recycler is missing, both
    // buttons are found first and the exception names recycler's full resource name.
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

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a LinearLayout, or it throws
      // ClassCastException.
      return new ActivityEditor2Binding((LinearLayout) rootView, btnAdd, btnAddImageBlock,
          recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
