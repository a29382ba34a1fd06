/*
 * Binds the school_gallery_catergory_item layout, a CardView root holding one ImageView and one
 * TextView, to two public final fields. Both inflate overloads pass the inflated root to bind,
 * which finds the two children by id and throws naming whichever is absent first.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class SchoolGalleryCatergoryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView categoryName;

  private SchoolGalleryCatergoryItemBinding(@NonNull CardView rootView,
      @NonNull ImageView categoryImage, @NonNull TextView categoryName) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.categoryName = categoryName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolGalleryCatergoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolGalleryCatergoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false makes inflate return the layout root itself; attaching, if
    // requested, follows separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.school_gallery_catergory_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolGalleryCatergoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If both ids are absent the message names categoryImage, because its lookup runs first and
    // the break keeps its id.
    missingId: {
      id = R.id.categoryImage;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // Casts the root to CardView, which throws ClassCastException if the layout root has another
      // type.
      return new SchoolGalleryCatergoryItemBinding((CardView) rootView, categoryImage,
          categoryName);
    }
    // Builds the resource name of the failing id so the exception states which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
