/*
 * Binds activity_school_attendance_public_student, exposing only its ConstraintLayout root, as
 * both rootView and main. inflate inflates detached, attaches by hand if asked, and passes the
 * tree to bind. bind checks only for null and the root type, because the binding holds no child
 * views.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvanex.dalvanex.R;

public final class ActivitySchoolAttendancePublicStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivitySchoolAttendancePublicStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolAttendancePublicStudentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolAttendancePublicStudentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout params without attaching
    // it; attaching happens only in the branch below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_school_attendance_public_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolAttendancePublicStudentBinding bind(@NonNull View rootView) {
    // A null root stops here with an exception naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check; a different root type raises ClassCastException.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivitySchoolAttendancePublicStudentBinding((ConstraintLayout) rootView, main);
  }
}
