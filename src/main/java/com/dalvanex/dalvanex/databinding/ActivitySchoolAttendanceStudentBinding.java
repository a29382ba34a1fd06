/*
 * Binds activity_school_attendance_student: a ConstraintLayout root, exposed as both rootView and
 * main, plus one RecyclerView for attendance entries. inflate builds the tree and hands it to
 * bind. bind casts the root first, then looks up the list by id, so a wrong root type fails before
 * the lookup runs.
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

public final class ActivitySchoolAttendanceStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerViewAttendance;

  private ActivitySchoolAttendanceStudentBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivitySchoolAttendanceStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolAttendanceStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not passed to the inflater; the branch below attaches instead, and with
    // attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_school_attendance_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolAttendanceStudentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerViewAttendance;
      // findChildViewById searches rootView's descendants for the id. A null result jumps to the
      // error below with id still set to R.id.recyclerViewAttendance, so the message names that
      // view.
      RecyclerView recyclerViewAttendance = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAttendance == null) {
        break missingId;
      }

      return new ActivitySchoolAttendanceStudentBinding((ConstraintLayout) rootView, main,
          recyclerViewAttendance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
