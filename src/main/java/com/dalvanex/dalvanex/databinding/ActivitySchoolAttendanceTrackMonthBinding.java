/*
 * Binds activity_school_attendance_track_month into a ConstraintLayout root, held as both rootView
 * and main, and one RecyclerView. inflate and bind share one path: inflate only builds and
 * optionally attaches the tree before calling bind. bind checks the root type, then requires the
 * list to be present, and returns a binding only when both hold.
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

public final class ActivitySchoolAttendanceTrackMonthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerViewAttendance;

  private ActivitySchoolAttendanceTrackMonthBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivitySchoolAttendanceTrackMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolAttendanceTrackMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, but attaching is left to the branch below, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_school_attendance_track_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolAttendanceTrackMonthBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // Casting comes before the lookup, so a root of the wrong type throws ClassCastException
      // rather than the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerViewAttendance;
      RecyclerView recyclerViewAttendance = ViewBindings.findChildViewById(rootView, id);
      // A null list breaks out with id already holding R.id.recyclerViewAttendance, so the message
      // below names that view.
      if (recyclerViewAttendance == null) {
        break missingId;
      }

      return new ActivitySchoolAttendanceTrackMonthBinding((ConstraintLayout) rootView, main,
          recyclerViewAttendance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
