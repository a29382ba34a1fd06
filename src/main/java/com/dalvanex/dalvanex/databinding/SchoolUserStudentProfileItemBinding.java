/*
 * Binds the school_user_student_profile_item layout but exposes no child views, only the
 * ConstraintLayout root through getRoot. inflate still goes through bind, which here just checks
 * and casts the root.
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

public final class SchoolUserStudentProfileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SchoolUserStudentProfileItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolUserStudentProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolUserStudentProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.school_user_student_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolUserStudentProfileItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check makes a null root fail at once
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is any other view type than ConstraintLayout.
    return new SchoolUserStudentProfileItemBinding((ConstraintLayout) rootView);
  }
}
