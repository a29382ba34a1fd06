/*
 * Binds the cg_psc_preq_each_item layout: a CardView root holding two TextViews exposed as RVImage
 * and chapterTitle. inflate produces the tree and forwards it to bind, which resolves both
 * children by id and either builds the binding with every field set or throws for the first id it
 * could not resolve.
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

public final class CgPscPreqEachItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView RVImage;

  @NonNull
  public final TextView chapterTitle;

  private CgPscPreqEachItemBinding(@NonNull CardView rootView, @NonNull TextView RVImage,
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
  public static CgPscPreqEachItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CgPscPreqEachItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater reads layout params from parent without attaching; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.cg_psc_preq_each_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CgPscPreqEachItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the missing view.
    int id;
    // Lookup order is RV_Image then chapter_title, so when both are missing the exception names
    // RV_Image only.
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

      // The cast requires the layout's root to be a CardView, else ClassCastException.
      return new CgPscPreqEachItemBinding((CardView) rootView, RVImage, chapterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
