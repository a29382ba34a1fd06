/*
 * Binds the fragment_quiz_daily layout, a FrameLayout root with a RecyclerView and a
 * ShimmerFrameLayout, to typed fields. Both inflate overloads delegate to bind. bind checks the
 * list first and the shimmer container second, and it throws rather than return a binding that
 * lacks either one.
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

public final class FragmentQuizDailyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recViewAll;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private FragmentQuizDailyBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recViewAll,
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
  public static FragmentQuizDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // When attachToParent is true, the manual addView that follows needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_quiz_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizDailyBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name.
    int id;
    // Each failed lookup breaks here with id left on that lookup. For example, if rec_view_all
    // exists but shimmer_view_container does not, id ends as R.id.shimmer_view_container.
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

      // This cast throws ClassCastException when the root is not a FrameLayout.
      return new FragmentQuizDailyBinding((FrameLayout) rootView, recViewAll, shimmerViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: "Missing required view with ID:
    // com.dalvanex.dalvanex:id/rec_view_all".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
