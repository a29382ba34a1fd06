/*
 * Binds the fragment_quiz_subject layout, a FrameLayout root holding a RecyclerView and a
 * ShimmerFrameLayout, to typed fields. inflate creates the tree and passes it to bind. bind finds
 * rec_view_sub, then shimmer_view_container, and reaches the constructor only when both are
 * present, so the public fields are never null.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvanex.dalvanex.R;

public final class FragmentQuizSubjectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recViewSub;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private FragmentQuizSubjectBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recViewSub, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.recViewSub = recViewSub;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params, while attachment is left to the flag
    // check below. That check requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_quiz_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizSubjectBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name.
    int id;
    // A break skips the constructor and keeps id pointing at the first lookup that came back null.
    // Lookups after that point are never attempted.
    missingId: {
      id = R.id.rec_view_sub;
      RecyclerView recViewSub = ViewBindings.findChildViewById(rootView, id);
      if (recViewSub == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root view is not a FrameLayout.
      return new FragmentQuizSubjectBinding((FrameLayout) rootView, recViewSub,
          shimmerViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: "Missing required view with ID:
    // com.dalvanex.dalvanex:id/rec_view_sub".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
