/*
 * Binds the views of the school_gallery_image_item layout, a CardView root holding one ImageView
 * and four TextViews, to public final fields. Both inflate overloads and direct calls to bind end
 * in bind, which checks all five ids before constructing the instance, so no returned binding has
 * a null field. The binding holds only these references and the root returned by getRoot.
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

public final class SchoolGalleryImageItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewEvent;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewPublisher;

  @NonNull
  public final TextView textViewTime;

  private SchoolGalleryImageItemBinding(@NonNull CardView rootView,
      @NonNull ImageView imageViewEvent, @NonNull TextView textViewDate,
      @NonNull TextView textViewDescription, @NonNull TextView textViewPublisher,
      @NonNull TextView textViewTime) {
    this.rootView = rootView;
    this.imageViewEvent = imageViewEvent;
    this.textViewDate = textViewDate;
    this.textViewDescription = textViewDescription;
    this.textViewPublisher = textViewPublisher;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolGalleryImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolGalleryImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate hands back the layout root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.school_gallery_image_item, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolGalleryImageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set, so the first absent view in field order is
    // reported; for example, a layout lacking textViewDate and textViewTime names textViewDate.
    missingId: {
      id = R.id.imageViewEvent;
      ImageView imageViewEvent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEvent == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewPublisher;
      TextView textViewPublisher = ViewBindings.findChildViewById(rootView, id);
      if (textViewPublisher == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws ClassCastException if the
      // layout root is not a CardView.
      return new SchoolGalleryImageItemBinding((CardView) rootView, imageViewEvent, textViewDate,
          textViewDescription, textViewPublisher, textViewTime);
    }
    // Converts the failing id into its package:type/entry name, such as
    // com.dalvanex.dalvanex:id/textViewTime, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
