/*
 * Binds fragment_school_control_about_update, whose ConstraintLayout root holds a RecyclerView and
 * a TextView. bind requires both children, checking facilityRecyclerView first and then
 * noticeNotFoundTextView, and throws a NullPointerException with the resource name of the first
 * absent id. inflate routes its freshly inflated root through the same check, so a binding exists
 * only when both views were found.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class FragmentSchoolControlAboutUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView facilityRecyclerView;

  @NonNull
  public final TextView noticeNotFoundTextView;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private FragmentSchoolControlAboutUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView facilityRecyclerView, @NonNull TextView noticeNotFoundTextView) {
    this.rootView = rootView;
    this.facilityRecyclerView = facilityRecyclerView;
    this.noticeNotFoundTextView = noticeNotFoundTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolControlAboutUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolControlAboutUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is left to the attachToParent branch,
    // which calls addView on parent and so needs it non-null.
    View root = inflater.inflate(R.layout.fragment_school_control_about_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolControlAboutUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If facilityRecyclerView is missing, the block exits at once, so noticeNotFoundTextView is
    // never searched and the error names only the first id.
    missingId: {
      id = R.id.facilityRecyclerView;
      RecyclerView facilityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (facilityRecyclerView == null) {
        break missingId;
      }

      id = R.id.noticeNotFoundTextView;
      TextView noticeNotFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noticeNotFoundTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a root of another type raises
      // ClassCastException even when both children exist.
      return new FragmentSchoolControlAboutUpdateBinding((ConstraintLayout) rootView,
          facilityRecyclerView, noticeNotFoundTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
