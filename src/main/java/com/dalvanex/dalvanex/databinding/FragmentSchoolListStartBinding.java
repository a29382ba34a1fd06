/*
 * Wraps the fragment_school_list_start layout, a ConstraintLayout root that holds a
 * FloatingActionButton, a RecyclerView and a ShimmerFrameLayout. bind looks each one up by id and
 * builds the instance only when all three exist. Both inflate overloads end in bind, so every
 * field of an instance is non-null.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalvanex.dalvanex.R;

public final class FragmentSchoolListStartBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabRegisterSchool;

  @NonNull
  public final RecyclerView schoolRecyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Private, so only bind creates instances, after checking every argument.
   */
  private FragmentSchoolListStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabRegisterSchool, @NonNull RecyclerView schoolRecyclerView,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.fabRegisterSchool = fabRegisterSchool;
    this.schoolRecyclerView = schoolRecyclerView;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolListStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so attaching, if asked for, happens through addView and needs
   * a non-null parent.
   */
  @NonNull
  public static FragmentSchoolListStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_school_list_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolListStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is fab_register_school, school_recycler_view, shimmer_view_container. If the first
    // and third are both absent, the message names fab_register_school.
    missingId: {
      // The ids here use snake_case while the fields use camelCase, so fab_register_school fills
      // fabRegisterSchool.
      id = R.id.fab_register_school;
      FloatingActionButton fabRegisterSchool = ViewBindings.findChildViewById(rootView, id);
      if (fabRegisterSchool == null) {
        break missingId;
      }

      id = R.id.school_recycler_view;
      RecyclerView schoolRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (schoolRecyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other type throws ClassCastException.
      return new FragmentSchoolListStartBinding((ConstraintLayout) rootView, fabRegisterSchool,
          schoolRecyclerView, shimmerViewContainer);
    }
    // getResourceName gives the package:type/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
