/*
 * Binds the activity_quiz_topic_title layout. It pairs a LinearLayout root with a RecyclerView and
 * a ShimmerFrameLayout found under it by id. inflate turns the layout into views and hands the
 * root to bind. bind can also be called on a root the caller inflated, and in either case a
 * missing child stops binding with an exception that names its id.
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

public final class ActivityQuizTopicTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recViewTop;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Private, so every instance comes from bind with all three references non-null.
   */
  private ActivityQuizTopicTitleBinding(@NonNull LinearLayout rootView,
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
  public static ActivityQuizTopicTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizTopicTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only provides layout params, and attaching
    // is left to the addView below. That call needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_quiz_topic_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizTopicTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // The ids are checked in this order. If rec_view_top is absent, the break happens at once
      // and shimmer_view_container is never looked up.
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

      // The cast throws a ClassCastException if the root is not a LinearLayout, and only after
      // both lookups have succeeded.
      return new ActivityQuizTopicTitleBinding((LinearLayout) rootView, recViewTop,
          shimmerViewContainer);
    }
    // The name has the form package:id/entry, e.g.
    // com.dalvanex.dalvanex:id/rec_view_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
