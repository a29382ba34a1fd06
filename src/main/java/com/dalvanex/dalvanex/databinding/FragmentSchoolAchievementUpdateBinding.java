/*
 * Binds the fragment_school_achievement_update layout, a ConstraintLayout root containing a
 * RecyclerView and a TextView, to typed fields. It looks up the same child IDs as the info binding
 * in the same order. inflate hands the new tree to bind, which builds an instance only when both
 * children are found, so neither public field is ever null.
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

public final class FragmentSchoolAchievementUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView achievementRecyclerView;

  @NonNull
  public final TextView noticeNotFoundTextView;

  private FragmentSchoolAchievementUpdateBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSchoolAchievementUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolAchievementUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params, and attaching is left to the flag
    // check. If attachToParent is true, that check needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_school_achievement_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolAchievementUpdateBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name.
    int id;
    // Each failed lookup breaks here and leaves id on the child that was not found. If
    // noticeNotFoundTextView alone is missing, id ends as R.id.noticeNotFoundTextView after the
    // RecyclerView lookup has already succeeded.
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

      // This cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentSchoolAchievementUpdateBinding((ConstraintLayout) rootView,
          achievementRecyclerView, noticeNotFoundTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: "Missing required view with ID:
    // com.dalvanex.dalvanex:id/achievementRecyclerView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
