/*
 * Binds the fragment_school_update layout, whose root is a FrameLayout. No child views are
 * resolved, so the binding carries only the root that getRoot returns. inflate builds the tree and
 * passes it to bind.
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

public final class FragmentSchoolUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSchoolUpdateBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_school_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolUpdateBinding bind(@NonNull View rootView) {
    // A null argument is rejected here instead of being stored, because the constructor would
    // accept it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a FrameLayout fails this cast with a ClassCastException.
    return new FragmentSchoolUpdateBinding((FrameLayout) rootView);
  }
}
