/*
 * Binds the fragment_cg_gov layout, whose binding holds only the FrameLayout root; bind looks up
 * no child views. inflate builds the tree and hands it to bind, which checks the root and wraps
 * it.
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

public final class FragmentCgGovBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCgGovBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCgGovBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCgGovBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params without attaching; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_cg_gov, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCgGovBinding bind(@NonNull View rootView) {
    // A null root raises NullPointerException with the message rootView here, rather than failing
    // later inside the constructor's callers.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a FrameLayout.
    return new FragmentCgGovBinding((FrameLayout) rootView);
  }
}
