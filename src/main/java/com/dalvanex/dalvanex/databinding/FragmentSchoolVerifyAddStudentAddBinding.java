/*
 * Binds fragment_school_verify_add_student_add, keeping its ConstraintLayout root and the one
 * RecyclerView that bind requires. inflate builds the tree and passes it to bind, which either
 * returns the binding or throws naming recyclerViewStudentClass. The fields match
 * FragmentSchoolVerifyStudentBinding, but each class inflates its own layout, so one cannot stand
 * in for the other.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class FragmentSchoolVerifyAddStudentAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds only the view reference; no adapter or layout manager is set here, so the caller must
   * supply both before any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerViewStudentClass;

  private FragmentSchoolVerifyAddStudentAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewStudentClass) {
    this.rootView = rootView;
    this.recyclerViewStudentClass = recyclerViewStudentClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolVerifyAddStudentAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolVerifyAddStudentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the detached root; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_school_verify_add_student_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolVerifyAddStudentAddBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With a single lookup, id is always recyclerViewStudentClass when the block is left by break.
    missingId: {
      id = R.id.recyclerViewStudentClass;
      RecyclerView recyclerViewStudentClass = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStudentClass == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even though the list view
      // was found.
      return new FragmentSchoolVerifyAddStudentAddBinding((ConstraintLayout) rootView,
          recyclerViewStudentClass);
    }
    // The message carries the package-qualified name, ending in ":id/recyclerViewStudentClass".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
