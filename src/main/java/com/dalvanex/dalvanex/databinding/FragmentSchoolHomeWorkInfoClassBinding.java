/*
 * Wraps the fragment_school_home_work_info_class layout, a ConstraintLayout root that holds one
 * RecyclerView. Both inflate overloads end in bind, which builds the instance only after that view
 * is found, so classListRecyclerView is never null.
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

import com.dalvanex.dalvanex.R;

public final class FragmentSchoolHomeWorkInfoClassBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView classListRecyclerView;

  private FragmentSchoolHomeWorkInfoClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView classListRecyclerView) {
    this.rootView = rootView;
    this.classListRecyclerView = classListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and attachToParent false.
   */
  @NonNull
  public static FragmentSchoolHomeWorkInfoClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached so that bind always gets the root itself. The manual addView
   * that follows needs a non-null parent.
   */
  @NonNull
  public static FragmentSchoolHomeWorkInfoClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_school_home_work_info_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolHomeWorkInfoClassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Exits with the classListRecyclerView id if that view is missing; this is the only failure
    // this lookup can report.
    missingId: {
      id = R.id.classListRecyclerView;
      RecyclerView classListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (classListRecyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout causes a ClassCastException here.
      return new FragmentSchoolHomeWorkInfoClassBinding((ConstraintLayout) rootView,
          classListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
