/*
 * Binds activity_school_attendance_track_student: a ConstraintLayout root, stored as rootView and
 * again as main, and one RecyclerView. inflate creates the tree detached, attaches it when asked,
 * and delegates to bind. bind casts the root, then finds the list by id, and throws naming the id
 * if the list is absent.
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

public final class ActivitySchoolAttendanceTrackStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerViewAttendance;

  private ActivitySchoolAttendanceTrackStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recyclerViewAttendance) {
    this.rootView = rootView;
    this.main = main;
    this.recyclerViewAttendance = recyclerViewAttendance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolAttendanceTrackStudentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolAttendanceTrackStudentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the parent only shapes layout params here, and attaching
    // happens below, which needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.activity_school_attendance_track_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolAttendanceTrackStudentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // The cast precedes the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before the list is searched for.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerViewAttendance;
      RecyclerView recyclerViewAttendance = ViewBindings.findChildViewById(rootView, id);
      // With the list absent, control leaves the block with id set to R.id.recyclerViewAttendance,
      // and the code below reports that name.
      if (recyclerViewAttendance == null) {
        break missingId;
      }

      return new ActivitySchoolAttendanceTrackStudentBinding((ConstraintLayout) rootView, main,
          recyclerViewAttendance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
