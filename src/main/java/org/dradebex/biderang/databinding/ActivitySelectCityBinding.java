/*
 * Binds the activity_select_city layout, under a LinearLayout root, to a RecyclerView, a text
 * input, a FrameLayout and a nested LinearLayout. inflate() creates the tree and passes its root
 * to bind(). bind() finds each child by id and either returns a binding holding all four or
 * throws, naming the first missing id. No behaviour is attached here; callers wire up the list and
 * search field through the public fields.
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

import com.google.android.material.textfield.TextInputEditText;

import org.dradebex.biderang.R;

public final class ActivitySelectCityBinding implements ViewBinding {
  /**
   * Exposed through getRoot(). It is a different object from linearLayoutActivitySelectCity, which
   * is looked up among the root's descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cityRecyclerViewInActivitySelectCity;

  @NonNull
  public final TextInputEditText editTextSearchCityInActivitySelectCity;

  @NonNull
  public final FrameLayout frameLayoutActivitySelectCity;

  @NonNull
  public final LinearLayout linearLayoutActivitySelectCity;

  /**
   * Private; bind() calls it only with four non-null views.
   */
  private ActivitySelectCityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cityRecyclerViewInActivitySelectCity,
      @NonNull TextInputEditText editTextSearchCityInActivitySelectCity,
      @NonNull FrameLayout frameLayoutActivitySelectCity,
      @NonNull LinearLayout linearLayoutActivitySelectCity) {
    this.rootView = rootView;
    this.cityRecyclerViewInActivitySelectCity = cityRecyclerViewInActivitySelectCity;
    this.editTextSearchCityInActivitySelectCity = editTextSearchCityInActivitySelectCity;
    this.frameLayoutActivitySelectCity = frameLayoutActivitySelectCity;
    this.linearLayoutActivitySelectCity = linearLayoutActivitySelectCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_select_city, parent, false);
    if (attachToParent) {
      // NullPointerException here if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.city_recycler_view_in_activity_select_city;
      // Only found, not configured; the caller must give it an adapter and layout manager.
      RecyclerView cityRecyclerViewInActivitySelectCity = ViewBindings.findChildViewById(rootView, id);
      if (cityRecyclerViewInActivitySelectCity == null) {
        break missingId;
      }

      id = R.id.editText_search_city_in_activity_select_city;
      TextInputEditText editTextSearchCityInActivitySelectCity = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearchCityInActivitySelectCity == null) {
        break missingId;
      }

      id = R.id.frameLayout_activity_select_city;
      FrameLayout frameLayoutActivitySelectCity = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutActivitySelectCity == null) {
        break missingId;
      }

      // findChildViewById searches below the root and skips the root itself. So even if the root
      // also had this id, the match must be a descendant.
      id = R.id.linearLayout_activity_select_city;
      LinearLayout linearLayoutActivitySelectCity = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutActivitySelectCity == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ActivitySelectCityBinding((LinearLayout) rootView,
          cityRecyclerViewInActivitySelectCity, editTextSearchCityInActivitySelectCity,
          frameLayoutActivitySelectCity, linearLayoutActivitySelectCity);
    }
    // For example, a missing search field gives
    // org.dradebex.biderang:id/editText_search_city_in_activity_select_city in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
