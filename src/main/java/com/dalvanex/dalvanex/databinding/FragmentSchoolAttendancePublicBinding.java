/*
 * Wraps the fragment_school_attendance_public layout, whose FrameLayout root is the only view
 * exposed; no child is looked up by id.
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

public final class FragmentSchoolAttendancePublicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSchoolAttendancePublicBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolAttendancePublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolAttendancePublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_school_attendance_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolAttendancePublicBinding bind(@NonNull View rootView) {
    // The null check is the only validation, since there are no children to find; a null root
    // fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a FrameLayout fails here with a ClassCastException.
    return new FragmentSchoolAttendancePublicBinding((FrameLayout) rootView);
  }
}
