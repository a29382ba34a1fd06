/*
 * Binds fragment_school_verify_staff: a ConstraintLayout root with a save button and a staff
 * RecyclerView, both required. inflate builds the tree and calls bind, which looks up buttonSave,
 * then recyclerViewStaff, and throws on the first one that is absent.
 * FragmentSchoolVerifyUpdateStaffBinding has the same shape, with a delete button where this one
 * has the save button.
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

public final class FragmentSchoolVerifyStaffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSave;

  /**
   * Holds only the list view; the caller supplies the adapter and layout manager.
   */
  @NonNull
  public final RecyclerView recyclerViewStaff;

  private FragmentSchoolVerifyStaffBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSave, @NonNull RecyclerView recyclerViewStaff) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.recyclerViewStaff = recyclerViewStaff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolVerifyStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolVerifyStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for layout params, then attached by
    // hand on request; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_school_verify_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolVerifyStaffBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookup order decides the reported id: if both views are missing, the message names
    // buttonSave and recyclerViewStaff is never looked up.
    missingId: {
      id = R.id.buttonSave;
      // A view with this id that is not a Button fails here with ClassCastException rather than
      // the missing-view message.
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.recyclerViewStaff;
      RecyclerView recyclerViewStaff = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStaff == null) {
        break missingId;
      }

      // The cast rejects any root that is not a ConstraintLayout with ClassCastException.
      return new FragmentSchoolVerifyStaffBinding((ConstraintLayout) rootView, buttonSave,
          recyclerViewStaff);
    }
    // A missing list gives a message ending in ":id/recyclerViewStaff", built from the
    // package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
