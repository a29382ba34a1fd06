/*
 * Binds the CardView item layout job_alert_cg_each_item to its ImageView RVImage and its two
 * TextViews, chapterTitle and currentDate. Either inflate overload builds the tree and passes its
 * root to bind. bind checks the three ids in order and returns a binding only when all are
 * present; otherwise it throws a NullPointerException naming the first one absent.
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

public final class JobAlertCgEachItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView RVImage;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final TextView currentDate;

  private JobAlertCgEachItemBinding(@NonNull CardView rootView, @NonNull ImageView RVImage,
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
  public static JobAlertCgEachItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobAlertCgEachItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the CardView root take layout parameters for that parent even though it
    // is not attached here.
    View root = inflater.inflate(R.layout.job_alert_cg_each_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobAlertCgEachItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // Lookups go RV_Image, chapter_title, current_date, and the first one absent is the one the
      // error names.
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

      return new JobAlertCgEachItemBinding((CardView) rootView, RVImage, chapterTitle, currentDate);
    }
    // id keeps the value from the failed check, so a layout lacking only current_date yields a
    // message ending in id/current_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
