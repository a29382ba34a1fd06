/*
 * Binds the layout R.layout.activity_school_register: a ConstraintLayout root with four text
 * fields, two spinners and a button. The inflate overloads hand the inflated root to bind. Bind
 * resolves the seven children in a fixed order and builds a holder with final fields, or throws
 * NullPointerException naming the first ID it misses. The root is not exposed as a public field;
 * callers use getRoot.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class ActivitySchoolRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRegisterSchool;

  @NonNull
  public final EditText editTextCityVillage;

  @NonNull
  public final EditText editTextLocality;

  @NonNull
  public final EditText editTextPinNumber;

  @NonNull
  public final EditText editTextSchoolName;

  @NonNull
  public final Spinner spinnerDistrict;

  @NonNull
  public final Spinner spinnerTehsil;

  /**
   * Private; only bind creates instances, so every field is non-null once an instance exists.
   */
  private ActivitySchoolRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRegisterSchool, @NonNull EditText editTextCityVillage,
      @NonNull EditText editTextLocality, @NonNull EditText editTextPinNumber,
      @NonNull EditText editTextSchoolName, @NonNull Spinner spinnerDistrict,
      @NonNull Spinner spinnerTehsil) {
    this.rootView = rootView;
    this.buttonRegisterSchool = buttonRegisterSchool;
    this.editTextCityVillage = editTextCityVillage;
    this.editTextLocality = editTextLocality;
    this.editTextPinNumber = editTextPinNumber;
    this.editTextSchoolName = editTextSchoolName;
    this.spinnerDistrict = spinnerDistrict;
    this.spinnerTehsil = spinnerTehsil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root bind needs rather than parent; parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_school_register, parent, false);
    // With true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolRegisterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The order here fixes which view is blamed: with both buttonRegisterSchool and
      // spinnerTehsil missing, the message names buttonRegisterSchool.
      id = R.id.buttonRegisterSchool;
      Button buttonRegisterSchool = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegisterSchool == null) {
        break missingId;
      }

      id = R.id.editTextCityVillage;
      EditText editTextCityVillage = ViewBindings.findChildViewById(rootView, id);
      if (editTextCityVillage == null) {
        break missingId;
      }

      id = R.id.editTextLocality;
      EditText editTextLocality = ViewBindings.findChildViewById(rootView, id);
      if (editTextLocality == null) {
        break missingId;
      }

      id = R.id.editTextPinNumber;
      EditText editTextPinNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextPinNumber == null) {
        break missingId;
      }

      id = R.id.editTextSchoolName;
      EditText editTextSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (editTextSchoolName == null) {
        break missingId;
      }

      // The spinners are typed Spinner; a view of another class under these IDs throws
      // ClassCastException at assignment instead of reaching the missing-view path.
      id = R.id.spinnerDistrict;
      Spinner spinnerDistrict = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDistrict == null) {
        break missingId;
      }

      id = R.id.spinnerTehsil;
      Spinner spinnerTehsil = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTehsil == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups, so a wrong root type shows up only when
      // every child exists.
      return new ActivitySchoolRegisterBinding((ConstraintLayout) rootView, buttonRegisterSchool,
          editTextCityVillage, editTextLocality, editTextPinNumber, editTextSchoolName,
          spinnerDistrict, spinnerTehsil);
    }
    // Example: if editTextPinNumber is absent, four lookups succeed, id is left at
    // R.id.editTextPinNumber, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
