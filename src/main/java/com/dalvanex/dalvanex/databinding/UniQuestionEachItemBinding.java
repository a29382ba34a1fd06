/*
 * Binds the question item layout, a CardView with an image view and a text view, to typed fields.
 * Both inflate methods inflate unattached and pass the root to bind, which finds each view once
 * and fails with the missing view's resource name if one is absent. Here RV_Image must resolve to
 * an ImageView, while the course item binding above types the same id as a TextView.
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

public final class UniQuestionEachItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView RVImage;

  @NonNull
  public final TextView chapterTitle;

  private UniQuestionEachItemBinding(@NonNull CardView rootView, @NonNull ImageView RVImage,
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
  public static UniQuestionEachItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UniQuestionEachItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so inflate returns the card itself; attaching happens below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.uni_question_each_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniQuestionEachItemBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null exits this block, and id then still names that view, for
    // example R.id.chapter_title when only the image is present.
    missingId: {
      id = R.id.RV_Image;
      // The generic result is cast to ImageView here, so a view of another type under this id
      // throws ClassCastException.
      ImageView RVImage = ViewBindings.findChildViewById(rootView, id);
      if (RVImage == null) {
        break missingId;
      }

      id = R.id.chapter_title;
      TextView chapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      return new UniQuestionEachItemBinding((CardView) rootView, RVImage, chapterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
