/*
 * Binds the fragment_school_attendance_edit layout, whose ConstraintLayout root holds one
 * RecyclerView with id recyclerViewAttendance. inflate builds the tree and sends it to bind; bind
 * returns a binding only once that view is found, and otherwise throws a NullPointerException with
 * the id's resource name.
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

public final class FragmentSchoolAttendanceEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAttendance;

  private FragmentSchoolAttendanceEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewAttendance) {
    this.rootView = rootView;
    this.recyclerViewAttendance = recyclerViewAttendance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolAttendanceEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolAttendanceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the parent only gives layout params, and attachToParent
    // decides the addView call, for which parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_school_attendance_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolAttendanceEditBinding bind(@NonNull View rootView) {
    int id;
    // If the RecyclerView is not found, the break skips the return and id still holds
    // R.id.recyclerViewAttendance for the message.
    missingId: {
      id = R.id.recyclerViewAttendance;
      RecyclerView recyclerViewAttendance = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAttendance == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout, or the cast throws a ClassCastException.
      return new FragmentSchoolAttendanceEditBinding((ConstraintLayout) rootView,
          recyclerViewAttendance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
