/*
 * Binds activity_school_attendance_public_month, whose binding exposes only its ConstraintLayout
 * root, both as rootView and as main. inflate builds the tree without attaching it, adds it to the
 * parent when asked, and then calls bind, which does no child lookups.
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

public final class ActivitySchoolAttendancePublicMonthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivitySchoolAttendancePublicMonthBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivitySchoolAttendancePublicMonthBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolAttendancePublicMonthBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_school_attendance_public_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolAttendancePublicMonthBinding bind(@NonNull View rootView) {
    // A null rootView is rejected with an exception carrying the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivitySchoolAttendancePublicMonthBinding((ConstraintLayout) rootView, main);
  }
}
