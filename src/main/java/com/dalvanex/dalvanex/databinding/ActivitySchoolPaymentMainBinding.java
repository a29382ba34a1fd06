/*
 * Wraps the layout R.layout.activity_school_payment_main and exposes no child views: the binding
 * holds only the root ConstraintLayout, both as rootView and as main.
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

public final class ActivitySchoolPaymentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivitySchoolPaymentMainBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivitySchoolPaymentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolPaymentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; with attachToParent true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_school_payment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolPaymentMainBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would be stored in the
    // non-null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookups are needed; a root that is not a ConstraintLayout fails with ClassCastException
    // here.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivitySchoolPaymentMainBinding((ConstraintLayout) rootView, main);
  }
}
