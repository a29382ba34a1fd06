/*
 * Binds the fragment_school_control_slider_update layout, a ConstraintLayout root holding a
 * RecyclerView and a TextView. Both inflate overloads inflate the layout and hand it to bind. bind
 * looks up the two views by id and throws a NullPointerException naming the first one missing,
 * rather than returning a partial binding.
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

public final class FragmentSchoolControlSliderUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView achievementRecyclerView;

  @NonNull
  public final TextView noticeNotFoundTextView;

  private FragmentSchoolControlSliderUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView achievementRecyclerView, @NonNull TextView noticeNotFoundTextView) {
    this.rootView = rootView;
    this.achievementRecyclerView = achievementRecyclerView;
    this.noticeNotFoundTextView = noticeNotFoundTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolControlSliderUpdateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolControlSliderUpdateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, but attaching is left to attachToParent. A true
    // value with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_school_control_slider_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolControlSliderUpdateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in "id".
    int id;
    // If achievementRecyclerView is missing, the block exits before noticeNotFoundTextView is
    // checked. The message then names only achievementRecyclerView, even when both views are
    // absent.
    missingId: {
      id = R.id.achievementRecyclerView;
      RecyclerView achievementRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (achievementRecyclerView == null) {
        break missingId;
      }

      id = R.id.noticeNotFoundTextView;
      TextView noticeNotFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noticeNotFoundTextView == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentSchoolControlSliderUpdateBinding((ConstraintLayout) rootView,
          achievementRecyclerView, noticeNotFoundTextView);
    }
    // The integer id is turned into its full resource name, so the message reads like "Missing
    // required view with ID: " followed by the package:id/name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
