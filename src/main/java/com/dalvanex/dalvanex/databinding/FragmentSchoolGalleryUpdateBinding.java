/*
 * Wraps the fragment_school_gallery_update layout, a ConstraintLayout root with a TextView and a
 * RecyclerView. bind resolves both children before the private constructor runs. Both inflate
 * overloads end in bind, so an instance always carries two non-null views.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class FragmentSchoolGalleryUpdateBinding implements ViewBinding {
  /**
   * Returned by getRoot as its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView galleryNotFoundTextView;

  @NonNull
  public final RecyclerView galleryRecyclerView;

  private FragmentSchoolGalleryUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView galleryNotFoundTextView, @NonNull RecyclerView galleryRecyclerView) {
    this.rootView = rootView;
    this.galleryNotFoundTextView = galleryNotFoundTextView;
    this.galleryRecyclerView = galleryRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the caller must add the returned root itself.
   */
  @NonNull
  public static FragmentSchoolGalleryUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps the attach step in this method. A true attachToParent with
   * a null parent fails at addView with NullPointerException.
   */
  @NonNull
  public static FragmentSchoolGalleryUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_school_gallery_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolGalleryUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Here the TextView is checked before the RecyclerView, so when neither exists, the message
    // names galleryNotFoundTextView.
    missingId: {
      id = R.id.galleryNotFoundTextView;
      TextView galleryNotFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (galleryNotFoundTextView == null) {
        break missingId;
      }

      id = R.id.galleryRecyclerView;
      RecyclerView galleryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (galleryRecyclerView == null) {
        break missingId;
      }

      // Any root other than a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentSchoolGalleryUpdateBinding((ConstraintLayout) rootView,
          galleryNotFoundTextView, galleryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
