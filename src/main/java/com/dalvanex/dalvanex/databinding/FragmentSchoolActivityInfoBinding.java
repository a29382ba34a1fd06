/*
 * Wraps the fragment_school_activity_info layout, a ConstraintLayout root holding a RecyclerView
 * and a TextView, in a binding whose two public fields are found once by id. inflate builds the
 * tree and passes its root to bind, which looks up activityRecyclerView before
 * noticeNotFoundTextView and throws a NullPointerException naming the first id it cannot find.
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

public final class FragmentSchoolActivityInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView activityRecyclerView;

  @NonNull
  public final TextView noticeNotFoundTextView;

  private FragmentSchoolActivityInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activityRecyclerView, @NonNull TextView noticeNotFoundTextView) {
    this.rootView = rootView;
    this.activityRecyclerView = activityRecyclerView;
    this.noticeNotFoundTextView = noticeNotFoundTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only lends layout params, and attachToParent
    // alone decides the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_school_activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolActivityInfoBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the lookup that failed, for example R.id.noticeNotFoundTextView
    // when the RecyclerView was found but the text view was not.
    missingId: {
      id = R.id.activityRecyclerView;
      RecyclerView activityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityRecyclerView == null) {
        break missingId;
      }

      id = R.id.noticeNotFoundTextView;
      TextView noticeNotFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noticeNotFoundTextView == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSchoolActivityInfoBinding((ConstraintLayout) rootView,
          activityRecyclerView, noticeNotFoundTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
