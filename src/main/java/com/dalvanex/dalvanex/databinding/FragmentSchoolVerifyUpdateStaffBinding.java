/*
 * Binds fragment_school_verify_update_staff: a ConstraintLayout root with a delete button and a
 * staff RecyclerView, both required. inflate builds the tree and calls bind, which looks up
 * buttonDelete, then recyclerViewStaff, and either builds the binding or throws naming the first
 * missing id. The list field name matches FragmentSchoolVerifyStaffBinding, but the two classes
 * inflate different layouts and hold separate views.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class FragmentSchoolVerifyUpdateStaffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDelete;

  /**
   * Holds only the list view; its adapter and layout manager come from the caller.
   */
  @NonNull
  public final RecyclerView recyclerViewStaff;

  private FragmentSchoolVerifyUpdateStaffBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDelete, @NonNull RecyclerView recyclerViewStaff) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.recyclerViewStaff = recyclerViewStaff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolVerifyUpdateStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolVerifyUpdateStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, using parent only for layout params, then added by hand if
    // requested; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_school_verify_update_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolVerifyUpdateStaffBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The order fixes the reported id: with both views missing, the message names buttonDelete and
    // the list lookup never runs.
    missingId: {
      id = R.id.buttonDelete;
      // A view with this id that is not a Button causes ClassCastException on this assignment
      // instead of the missing-view path.
      Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.recyclerViewStaff;
      RecyclerView recyclerViewStaff = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStaff == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout is rejected here with ClassCastException.
      return new FragmentSchoolVerifyUpdateStaffBinding((ConstraintLayout) rootView, buttonDelete,
          recyclerViewStaff);
    }
    // For a missing list the message ends in ":id/recyclerViewStaff", taken from the
    // package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
