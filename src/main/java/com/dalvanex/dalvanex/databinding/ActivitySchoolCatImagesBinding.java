/*
 * Binds activity_school_cat_images, holding its RecyclerView of category images and its
 * ConstraintLayout root, the root again as main. inflate builds the tree and passes it to bind.
 * bind looks up the list before casting the root, so a missing list is reported by id even if the
 * root type is also wrong.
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

public final class ActivitySchoolCatImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoryImagesRecyclerView;

  @NonNull
  public final ConstraintLayout main;

  private ActivitySchoolCatImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoryImagesRecyclerView, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.categoryImagesRecyclerView = categoryImagesRecyclerView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolCatImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolCatImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the branch below attaches instead and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_school_cat_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolCatImagesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.categoryImagesRecyclerView;
      // A null result breaks out with id set to R.id.categoryImagesRecyclerView, which the message
      // below turns into its resource name.
      RecyclerView categoryImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryImagesRecyclerView == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeded; a non-ConstraintLayout root then throws
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivitySchoolCatImagesBinding((ConstraintLayout) rootView,
          categoryImagesRecyclerView, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
