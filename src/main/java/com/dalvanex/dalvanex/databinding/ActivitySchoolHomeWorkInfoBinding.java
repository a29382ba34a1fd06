/*
 * Gives typed access to the RecyclerView and TextView of the layout
 * activity_school_home_work_info, whose root is a ConstraintLayout. inflate builds the view tree
 * and passes its root to bind. bind can also be used on a view that was inflated elsewhere. In
 * either case an instance is returned only after both children are found; otherwise a
 * NullPointerException carries the resource name of the missing id.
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

public final class ActivitySchoolHomeWorkInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeWorkRecyclerView;

  @NonNull
  public final TextView noticeNotFoundTextView;

  /**
   * Private so that instances come only from bind, which guarantees that every field is non-null.
   */
  private ActivitySchoolHomeWorkInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homeWorkRecyclerView, @NonNull TextView noticeNotFoundTextView) {
    this.rootView = rootView;
    this.homeWorkRecyclerView = homeWorkRecyclerView;
    this.noticeNotFoundTextView = noticeNotFoundTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolHomeWorkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolHomeWorkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout root rather than the parent.
    // Attaching, if requested, is done by hand and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_school_home_work_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolHomeWorkInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried, so after a break it identifies the view that was not found;
    // homeWorkRecyclerView is tried first.
    missingId: {
      id = R.id.homeWorkRecyclerView;
      RecyclerView homeWorkRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeWorkRecyclerView == null) {
        break missingId;
      }

      id = R.id.noticeNotFoundTextView;
      TextView noticeNotFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noticeNotFoundTextView == null) {
        break missingId;
      }

      // This layout has no field aliasing the root; the cast to ConstraintLayout is what getRoot()
      // relies on, and a root of another type fails here with ClassCastException.
      return new ActivitySchoolHomeWorkInfoBinding((ConstraintLayout) rootView, homeWorkRecyclerView,
          noticeNotFoundTextView);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
