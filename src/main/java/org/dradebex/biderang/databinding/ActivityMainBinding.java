/*
 * Wraps one activity_main view tree in an object whose final fields point straight at its nine
 * buttons and one text view. Callers either call inflate(), which builds the layout and hands the
 * new root to bind(), or pass an existing root to bind() directly. bind() resolves every child
 * before it constructs anything. It therefore either returns a binding with all fields set or
 * throws, naming the first id it could not find. Nothing changes after construction, so the same
 * view objects stay reachable for the binding's whole life.
 */
package org.dradebex.biderang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.dradebex.biderang.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot().
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonAddExcelInActivityMain;

  @NonNull
  public final MaterialButton buttonAddPhoneNumberForUserInActivityMain;

  @NonNull
  public final MaterialButton buttonDeletePhoneNumberForUserInActivityMain;

  @NonNull
  public final MaterialButton buttonSelectCityForUserInActivityMain;

  @NonNull
  public final MaterialButton buttonSetMessageInActivityMain;

  @NonNull
  public final MaterialButton buttonSetMessageInActivityMain2;

  @NonNull
  public final MaterialButton buttonSetMessageInActivityMain21;

  @NonNull
  public final MaterialButton buttonShowExcelsInActivityMain;

  @NonNull
  public final MaterialButton buttonShowHistoriesActivityMain;

  @NonNull
  public final TextView textMainActivity;

  /**
   * Private, so instances come only from bind(), which calls this only after every argument was
   * found and is non-null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonAddExcelInActivityMain,
      @NonNull MaterialButton buttonAddPhoneNumberForUserInActivityMain,
      @NonNull MaterialButton buttonDeletePhoneNumberForUserInActivityMain,
      @NonNull MaterialButton buttonSelectCityForUserInActivityMain,
      @NonNull MaterialButton buttonSetMessageInActivityMain,
      @NonNull MaterialButton buttonSetMessageInActivityMain2,
      @NonNull MaterialButton buttonSetMessageInActivityMain21,
      @NonNull MaterialButton buttonShowExcelsInActivityMain,
      @NonNull MaterialButton buttonShowHistoriesActivityMain, @NonNull TextView textMainActivity) {
    this.rootView = rootView;
    this.buttonAddExcelInActivityMain = buttonAddExcelInActivityMain;
    this.buttonAddPhoneNumberForUserInActivityMain = buttonAddPhoneNumberForUserInActivityMain;
    this.buttonDeletePhoneNumberForUserInActivityMain = buttonDeletePhoneNumberForUserInActivityMain;
    this.buttonSelectCityForUserInActivityMain = buttonSelectCityForUserInActivityMain;
    this.buttonSetMessageInActivityMain = buttonSetMessageInActivityMain;
    this.buttonSetMessageInActivityMain2 = buttonSetMessageInActivityMain2;
    this.buttonSetMessageInActivityMain21 = buttonSetMessageInActivityMain21;
    this.buttonShowExcelsInActivityMain = buttonShowExcelsInActivityMain;
    this.buttonShowHistoriesActivityMain = buttonShowHistoriesActivityMain;
    this.textMainActivity = textMainActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a parent and stays detached
    // until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root from it, but always
    // passes false for attach. The inflater then returns the layout's own root rather than parent,
    // and that root is what bind() must receive.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true while parent is null,
    // the next line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Labeled block: a break lands just after it, where id still holds the value that failed. The
    // success path returns from inside the block, so it never reaches the throw.
    missingId: {
      id = R.id.button_add_excel_in_activity_main;
      MaterialButton buttonAddExcelInActivityMain = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddExcelInActivityMain == null) {
        break missingId;
      }

      id = R.id.button_add_phone_number_for_user_in_activity_main;
      MaterialButton buttonAddPhoneNumberForUserInActivityMain = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddPhoneNumberForUserInActivityMain == null) {
        break missingId;
      }

      id = R.id.button_delete_phone_number_for_user_in_activity_main;
      MaterialButton buttonDeletePhoneNumberForUserInActivityMain = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeletePhoneNumberForUserInActivityMain == null) {
        break missingId;
      }

      id = R.id.button_select_city_for_user_in_activity_main;
      MaterialButton buttonSelectCityForUserInActivityMain = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectCityForUserInActivityMain == null) {
        break missingId;
      }

      id = R.id.button_set_message_in_activity_main;
      MaterialButton buttonSetMessageInActivityMain = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetMessageInActivityMain == null) {
        break missingId;
      }

      id = R.id.button_set_message_in_activity_main2;
      MaterialButton buttonSetMessageInActivityMain2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetMessageInActivityMain2 == null) {
        break missingId;
      }

      id = R.id.button_set_message_in_activity_main21;
      MaterialButton buttonSetMessageInActivityMain21 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetMessageInActivityMain21 == null) {
        break missingId;
      }

      id = R.id.button_show_excels_in_activity_main;
      MaterialButton buttonShowExcelsInActivityMain = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowExcelsInActivityMain == null) {
        break missingId;
      }

      id = R.id.button_show_histories_activity_main;
      MaterialButton buttonShowHistoriesActivityMain = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowHistoriesActivityMain == null) {
        break missingId;
      }

      // findChildViewById is generic, so the result takes the type of the variable it is assigned
      // to. A view of an unrelated class under this id would fail here with ClassCastException
      // rather than come back null.
      id = R.id.text_main_activity;
      TextView textMainActivity = ViewBindings.findChildViewById(rootView, id);
      if (textMainActivity == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityMainBinding((LinearLayout) rootView, buttonAddExcelInActivityMain,
          buttonAddPhoneNumberForUserInActivityMain, buttonDeletePhoneNumberForUserInActivityMain,
          buttonSelectCityForUserInActivityMain, buttonSetMessageInActivityMain,
          buttonSetMessageInActivityMain2, buttonSetMessageInActivityMain21,
          buttonShowExcelsInActivityMain, buttonShowHistoriesActivityMain, textMainActivity);
    }
    // getResourceName turns the int id back into its full name, so the message says which view is
    // absent. For example, a missing text view gives org.dradebex.biderang:id/text_main_activity.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast rather than returning a partial binding, which keeps the @NonNull promise on
    // every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
