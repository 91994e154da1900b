/*
 * Binds the activity_histories layout, a RelativeLayout root holding a FrameLayout, a LinearLayout
 * and a RecyclerView, so callers reach these views through fields instead of repeated lookups.
 * Inflating a new tree and binding an existing one both pass through bind, which throws before
 * construction when any of the three ids is missing.
 */
package org.dradebex.biderang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dradebex.biderang.R;

public final class ActivityHistoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frlLoading;

  @NonNull
  public final LinearLayout lnlHistories;

  @NonNull
  public final RecyclerView rcvHistories;

  private ActivityHistoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frlLoading, @NonNull LinearLayout lnlHistories,
      @NonNull RecyclerView rcvHistories) {
    this.rootView = rootView;
    this.frlLoading = frlLoading;
    this.lnlHistories = lnlHistories;
    this.rcvHistories = rcvHistories;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no container supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater only derives layout
    // params from it; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.activity_histories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoriesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // frl_loading is checked first, so if it and rcv_histories are both absent the exception
      // names frl_loading.
      id = R.id.frl_loading;
      FrameLayout frlLoading = ViewBindings.findChildViewById(rootView, id);
      if (frlLoading == null) {
        break missingId;
      }

      id = R.id.lnl_histories;
      LinearLayout lnlHistories = ViewBindings.findChildViewById(rootView, id);
      if (lnlHistories == null) {
        break missingId;
      }

      id = R.id.rcv_histories;
      RecyclerView rcvHistories = ViewBindings.findChildViewById(rootView, id);
      if (rcvHistories == null) {
        break missingId;
      }

      // The cast requires bind to be called with the RelativeLayout root itself, not a child of
      // it.
      return new ActivityHistoriesBinding((RelativeLayout) rootView, frlLoading, lnlHistories,
          rcvHistories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
