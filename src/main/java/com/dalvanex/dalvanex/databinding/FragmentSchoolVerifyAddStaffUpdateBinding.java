/*
 * Wraps fragment_school_verify_add_staff_update and keeps only its FrameLayout root; there are no
 * child lookups, so bind only rejects a null root and casts it.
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

public final class FragmentSchoolVerifyAddStaffUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSchoolVerifyAddStaffUpdateBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolVerifyAddStaffUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolVerifyAddStaffUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so it is already in parent before bind
    // runs; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_school_verify_add_staff_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolVerifyAddStaffUpdateBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check gives a named exception for a null root
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a FrameLayout fails here with ClassCastException.
    return new FragmentSchoolVerifyAddStaffUpdateBinding((FrameLayout) rootView);
  }
}
