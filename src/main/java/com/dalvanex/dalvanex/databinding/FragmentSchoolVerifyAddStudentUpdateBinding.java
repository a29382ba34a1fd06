/*
 * Wraps fragment_school_verify_add_student_update and keeps only its FrameLayout root; with no
 * child views to look up, bind comes down to a null check and a cast, as in
 * FragmentSchoolVerifyAddStaffUpdateBinding.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvanex.dalvanex.R;

public final class FragmentSchoolVerifyAddStudentUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSchoolVerifyAddStudentUpdateBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolVerifyAddStudentUpdateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolVerifyAddStudentUpdateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand before bind runs; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_school_verify_add_student_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolVerifyAddStudentUpdateBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so a null root is rejected here with a
    // named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException here.
    return new FragmentSchoolVerifyAddStudentUpdateBinding((FrameLayout) rootView);
  }
}
