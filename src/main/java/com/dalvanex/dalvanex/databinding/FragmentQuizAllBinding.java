/*
 * Binds the fragment_quiz_all layout, a FrameLayout root holding a RecyclerView and a
 * ShimmerFrameLayout, to typed fields. inflate builds the tree and hands it to bind. bind looks up
 * the list first and the shimmer container second, and builds the binding only if both exist;
 * otherwise it throws instead of returning a partial binding.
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

public final class FragmentQuizAllBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recViewAll;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private FragmentQuizAllBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recViewAll,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.recViewAll = recViewAll;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params, and false defers attaching to the check
    // below. That check needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_quiz_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizAllBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name.
    int id;
    // Breaking out of this block bypasses the constructor while id keeps the lookup that failed.
    // If rec_view_all is missing, the shimmer lookup never runs, and rec_view_all is the ID
    // reported.
    missingId: {
      id = R.id.rec_view_all;
      RecyclerView recViewAll = ViewBindings.findChildViewById(rootView, id);
      if (recViewAll == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentQuizAllBinding((FrameLayout) rootView, recViewAll, shimmerViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: "Missing required view with ID:
    // com.dalvanex.dalvanex:id/shimmer_view_container".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
