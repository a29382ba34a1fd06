/*
 * Wraps the fragment_school_control_contact_enquiry layout, whose root is a FrameLayout with no
 * child views exposed, so a binding holds only that root. Both inflate overloads inflate the
 * layout and end in bind, and callers can also pass an already inflated view to bind directly.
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

public final class FragmentSchoolControlContactEnquiryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSchoolControlContactEnquiryBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolControlContactEnquiryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolControlContactEnquiryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so the returned view is always the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_school_control_contact_enquiry, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolControlContactEnquiryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout fails here with a ClassCastException.
    return new FragmentSchoolControlContactEnquiryBinding((FrameLayout) rootView);
  }
}
