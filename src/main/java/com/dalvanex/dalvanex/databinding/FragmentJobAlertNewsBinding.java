/*
 * Wraps a fragment layout whose root is a FrameLayout and exposes its RecyclerView and
 * ShimmerFrameLayout children as typed fields. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up each required child and calls the private constructor only when all of
 * them are found, so a returned binding never holds a null child.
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

public final class FragmentJobAlertNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recViewTop;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private FragmentJobAlertNewsBinding(@NonNull FrameLayout rootView,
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
  public static FragmentJobAlertNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobAlertNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive the root's layout params from it, but false
    // keeps the root unattached. It is added below only on request, which means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_job_alert_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobAlertNewsBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the constructor. At that point
    // id still holds the ID that failed, and the throw below reports it.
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

      // If the root view is not a FrameLayout, this cast throws ClassCastException even though
      // both children were found.
      return new FragmentJobAlertNewsBinding((FrameLayout) rootView, recViewTop,
          shimmerViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID:
    // com.dalvanex.dalvanex:id/rec_view_top".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
