/*
 * Wraps the fragment_notificaiton layout as a ViewBinding whose root is a ConstraintLayout and
 * which exposes no children. Both inflate overloads end in bind, which rejects a null root and
 * casts it.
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

public final class FragmentNotificaitonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentNotificaitonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificaitonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificaitonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notificaiton, parent, false);
    // Attaching here needs a non-null parent. With the flag false, the caller must add the
    // returned root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificaitonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the bound view tree's root is not a
    // ConstraintLayout.
    return new FragmentNotificaitonBinding((ConstraintLayout) rootView);
  }
}
