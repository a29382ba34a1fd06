/*
 * Binds the year item layout, a CardView holding two text views, to typed fields. Callers inflate
 * through inflate, optionally attaching to a parent, or pass an inflated card to bind, which fails
 * with the missing view's name if either view is absent.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class UniYearEachItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView RVImage;

  @NonNull
  public final TextView chapterTitle;

  private UniYearEachItemBinding(@NonNull CardView rootView, @NonNull TextView RVImage,
      @NonNull TextView chapterTitle) {
    this.rootView = rootView;
    this.RVImage = RVImage;
    this.chapterTitle = chapterTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UniYearEachItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UniYearEachItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the card and not the parent; the parent is added to by hand
    // below and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.uni_year_each_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniYearEachItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order, so with both views missing the error names RV_Image, the first
    // one checked.
    missingId: {
      id = R.id.RV_Image;
      TextView RVImage = ViewBindings.findChildViewById(rootView, id);
      if (RVImage == null) {
        break missingId;
      }

      id = R.id.chapter_title;
      TextView chapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView.
      return new UniYearEachItemBinding((CardView) rootView, RVImage, chapterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
