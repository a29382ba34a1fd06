/*
 * Binds the school_user_teacher_profile_item layout without any child fields; the binding carries
 * only its ConstraintLayout root. Both inflate overloads finish in bind, which checks and casts
 * that root.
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

public final class SchoolUserTeacherProfileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SchoolUserTeacherProfileItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolUserTeacherProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolUserTeacherProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view manually keeps root as the item
    // itself; parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.school_user_teacher_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolUserTeacherProfileItemBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null at run time, so this check throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SchoolUserTeacherProfileItemBinding((ConstraintLayout) rootView);
  }
}
