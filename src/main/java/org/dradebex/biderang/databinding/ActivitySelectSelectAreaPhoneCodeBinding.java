/*
 * Connects the activity_select_select_area_phone_code layout to typed fields. inflate builds the
 * view tree from that layout and passes its root to bind, which finds a RecyclerView, a
 * FrameLayout and a LinearLayout by id and keeps them with the root. bind can also take a root
 * inflated elsewhere, provided it is a LinearLayout holding all three ids. The first id not found
 * stops binding with an exception, so a returned instance has every field set.
 */
package org.dradebex.biderang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dradebex.biderang.R;

public final class ActivitySelectSelectAreaPhoneCodeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind casts the given root to it and throws ClassCastException if the
   * layout's top element is of another type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cityRecyclerViewInActivitySelectAreaPhoneCode;

  @NonNull
  public final FrameLayout frameLayoutActivitySelectAreaPhoneCode;

  @NonNull
  public final LinearLayout linearLayoutActivitySelectAreaPhoneCode;

  private ActivitySelectSelectAreaPhoneCodeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cityRecyclerViewInActivitySelectAreaPhoneCode,
      @NonNull FrameLayout frameLayoutActivitySelectAreaPhoneCode,
      @NonNull LinearLayout linearLayoutActivitySelectAreaPhoneCode) {
    this.rootView = rootView;
    this.cityRecyclerViewInActivitySelectAreaPhoneCode = cityRecyclerViewInActivitySelectAreaPhoneCode;
    this.frameLayoutActivitySelectAreaPhoneCode = frameLayoutActivitySelectAreaPhoneCode;
    this.linearLayoutActivitySelectAreaPhoneCode = linearLayoutActivitySelectAreaPhoneCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSelectAreaPhoneCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSelectAreaPhoneCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Passing false
    // keeps the view detached until the explicit addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_select_area_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSelectAreaPhoneCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so on break id still holds the id that was not
    // found. The lookup order decides which missing view is reported first.
    missingId: {
      id = R.id.city_recycler_view_in_activity_select_area_phone_code;
      RecyclerView cityRecyclerViewInActivitySelectAreaPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (cityRecyclerViewInActivitySelectAreaPhoneCode == null) {
        break missingId;
      }

      id = R.id.frameLayout_activity_select_area_phone_code;
      FrameLayout frameLayoutActivitySelectAreaPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutActivitySelectAreaPhoneCode == null) {
        break missingId;
      }

      id = R.id.linearLayout_activity_select_area_phone_code;
      LinearLayout linearLayoutActivitySelectAreaPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutActivitySelectAreaPhoneCode == null) {
        break missingId;
      }

      return new ActivitySelectSelectAreaPhoneCodeBinding((LinearLayout) rootView,
          cityRecyclerViewInActivitySelectAreaPhoneCode, frameLayoutActivitySelectAreaPhoneCode,
          linearLayoutActivitySelectAreaPhoneCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
