/*
 * Wraps the fragment_school_gallery_list layout, a ConstraintLayout root that holds one
 * RecyclerView. Either inflate overload, or a direct bind call, yields an instance only after that
 * RecyclerView has been found, so its field is never null.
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

public final class FragmentSchoolGalleryListBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView schoolGalleryRecycler;

  private FragmentSchoolGalleryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView schoolGalleryRecycler) {
    this.rootView = rootView;
    this.schoolGalleryRecycler = schoolGalleryRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolGalleryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach; attaching happens here through addView, so attachToParent
   * true needs a non-null parent.
   */
  @NonNull
  public static FragmentSchoolGalleryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_school_gallery_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolGalleryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single required view, the block exits only when schoolGalleryRecycler is absent, and
    // that id is the one reported.
    missingId: {
      id = R.id.schoolGalleryRecycler;
      RecyclerView schoolGalleryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (schoolGalleryRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSchoolGalleryListBinding((ConstraintLayout) rootView,
          schoolGalleryRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
