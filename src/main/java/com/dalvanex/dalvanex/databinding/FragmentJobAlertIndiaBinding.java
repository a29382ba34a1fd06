/*
 * Gives typed access to the fragment_job_alert_india layout: a FrameLayout root that holds a
 * RecyclerView and a ShimmerFrameLayout. The inflate methods create the tree and call bind. bind
 * looks up both children and returns a binding only when both exist; a missing one ends in a
 * NullPointerException naming its id.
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

public final class FragmentJobAlertIndiaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recViewTop;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private FragmentJobAlertIndiaBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recViewTop, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.recViewTop = recViewTop;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobAlertIndiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobAlertIndiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params for the root. The attach itself is the
    // addView below, so attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_job_alert_india, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobAlertIndiaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The list view id rec_view_top is checked first, then shimmer_view_container. The first null
    // breaks out with id still naming it; for example, if only the shimmer view is missing,
    // shimmer_view_container is reported.
    missingId: {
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

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new FragmentJobAlertIndiaBinding((FrameLayout) rootView, recViewTop,
          shimmerViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
