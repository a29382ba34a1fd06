/*
 * Gives typed handles to the views of job_alert_india_each_item: the CardView root, the ImageView
 * RVImage and the TextViews chapterTitle and currentDate. A binding exists only after bind has
 * found all three children below the root. inflate reaches bind after building the tree,
 * optionally adding it to a parent. The fields are final and public, so holders read them directly
 * and never reassign them.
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

public final class JobAlertIndiaEachItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView RVImage;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final TextView currentDate;

  private JobAlertIndiaEachItemBinding(@NonNull CardView rootView, @NonNull ImageView RVImage,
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
  public static JobAlertIndiaEachItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout parameters from the root's layout attributes;
    // the container the root is later added to supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobAlertIndiaEachItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_alert_india_each_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobAlertIndiaEachItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which the error below reports.
    int id;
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

      // current_date is checked last, so it is reported only when RV_Image and chapter_title were
      // both found.
      id = R.id.current_date;
      TextView currentDate = ViewBindings.findChildViewById(rootView, id);
      if (currentDate == null) {
        break missingId;
      }

      return new JobAlertIndiaEachItemBinding((CardView) rootView, RVImage, chapterTitle,
          currentDate);
    }
    // Converts the failing id into its package:type/entry name, so the message identifies the view
    // rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
