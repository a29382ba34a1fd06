/*
 * Binds fragment_school_verify_student, keeping its ConstraintLayout root and one required
 * RecyclerView. inflate builds the tree and hands it to bind, which returns the binding or throws
 * naming recyclerViewStudentClass. It has the same fields as
 * FragmentSchoolVerifyAddStudentAddBinding but reads its own layout, so a view tree from one
 * layout does not pass the other's root cast and lookup just because the ids match.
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

public final class FragmentSchoolVerifyStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds only the list view; the caller must set an adapter and layout manager before rows
   * appear.
   */
  @NonNull
  public final RecyclerView recyclerViewStudentClass;

  private FragmentSchoolVerifyStudentBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSchoolVerifyStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolVerifyStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attachment happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_school_verify_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolVerifyStudentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With one lookup, a break always leaves id set to recyclerViewStudentClass.
    missingId: {
      id = R.id.recyclerViewStudentClass;
      RecyclerView recyclerViewStudentClass = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStudentClass == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSchoolVerifyStudentBinding((ConstraintLayout) rootView,
          recyclerViewStudentClass);
    }
    // getResourceName yields the package-qualified name, so the message ends in
    // ":id/recyclerViewStudentClass".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
