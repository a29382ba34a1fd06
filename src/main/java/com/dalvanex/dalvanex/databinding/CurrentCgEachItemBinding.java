/*
 * Binds the current_cg_each_item layout, a CardView root with an ImageView kept as RVImage and two
 * TextViews, chapterTitle and currentDate. inflate builds the tree and passes it to bind, which
 * resolves the three children by id; it creates the binding only when all are found and otherwise
 * throws naming the first missing id.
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

public final class CurrentCgEachItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView RVImage;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final TextView currentDate;

  private CurrentCgEachItemBinding(@NonNull CardView rootView, @NonNull ImageView RVImage,
      @NonNull TextView chapterTitle, @NonNull TextView currentDate) {
    this.rootView = rootView;
    this.RVImage = RVImage;
    this.chapterTitle = chapterTitle;
    this.currentDate = currentDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentCgEachItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentCgEachItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation takes layout params from parent without attaching; attachToParent true needs a
    // non-null parent because addView follows.
    View root = inflater.inflate(R.layout.current_cg_each_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentCgEachItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the missing view.
    int id;
    // If RV_Image is found but chapter_title is missing, the block is left before current_date is
    // searched, and chapter_title is named in the exception.
    missingId: {
      id = R.id.RV_Image;
      ImageView RVImage = ViewBindings.findChildViewById(rootView, id);
      if (RVImage == null) {
        break missingId;
      }

      id = R.id.chapter_title;
      TextView chapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      id = R.id.current_date;
      TextView currentDate = ViewBindings.findChildViewById(rootView, id);
      if (currentDate == null) {
        break missingId;
      }

      // The cast requires a CardView root and throws ClassCastException otherwise.
      return new CurrentCgEachItemBinding((CardView) rootView, RVImage, chapterTitle, currentDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
