/*
 * Gives typed access to the FrameLayout root of fragment_syllabus_india and to its RecyclerView
 * rec_view_top and ShimmerFrameLayout shimmer_view_container, the same ids the Cg syllabus binding
 * uses but in a different layout. Callers either inflate, which creates the tree and passes its
 * root to bind, or bind a tree they already have. bind yields a binding with both children or
 * throws.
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

public final class FragmentSyllabusIndiaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recViewTop;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private FragmentSyllabusIndiaBinding(@NonNull FrameLayout rootView,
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
  public static FragmentSyllabusIndiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent and without attaching it, leaving the caller to place
    // getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyllabusIndiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_syllabus_india, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyllabusIndiaBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // A missing rec_view_top stops the search at once, so shimmer_view_container is then never
      // looked up.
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

      // The cast fails with ClassCastException if bind is given a root that is not a FrameLayout.
      return new FragmentSyllabusIndiaBinding((FrameLayout) rootView, recViewTop,
          shimmerViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
