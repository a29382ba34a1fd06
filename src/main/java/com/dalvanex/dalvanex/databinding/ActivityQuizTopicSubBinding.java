/*
 * Binds the activity_quiz_topic_sub layout. It holds the LinearLayout root and two views found
 * under it by id: a RecyclerView and a ShimmerFrameLayout. inflate builds the views from the
 * layout and hands the root to bind. bind can also take a root the caller inflated, and it either
 * returns a binding that holds all three views or throws for the first id it cannot find.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvanex.dalvanex.R;

public final class ActivityQuizTopicSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recViewTop;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Private, so the only way to get an instance is through bind, after both lookups have
   * succeeded.
   */
  private ActivityQuizTopicSubBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recViewTop, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.recViewTop = recViewTop;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizTopicSubBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizTopicSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the parent only supplies layout params, and the addView
    // below does the attaching. If attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_quiz_topic_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizTopicSubBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // The ids are checked in this order, so if both views are absent, rec_view_top is the one
      // reported.
      id = R.id.rec_view_top;
      RecyclerView recViewTop = ViewBindings.findChildViewById(rootView, id);
      if (recViewTop == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout, and this happens
      // only after both lookups have passed.
      return new ActivityQuizTopicSubBinding((LinearLayout) rootView, recViewTop,
          shimmerViewContainer);
    }
    // For example, if rec_view_top is present but shimmer_view_container is absent, id still holds
    // R.id.shimmer_view_container here, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
