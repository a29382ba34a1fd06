/*
 * Binds job_alert_notify_each_item, a CardView layout with two required children: the ImageView
 * RVImage and the TextView chapterTitle. Unlike the other job alert item bindings it has no
 * currentDate, so only these two ids are checked. inflate creates the tree and passes its root to
 * bind, which returns the binding or throws naming the absent id.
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

public final class JobAlertNotifyEachItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView RVImage;

  @NonNull
  public final TextView chapterTitle;

  private JobAlertNotifyEachItemBinding(@NonNull CardView rootView, @NonNull ImageView RVImage,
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
  public static JobAlertNotifyEachItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobAlertNotifyEachItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the CardView root; attachToParent
    // true then needs a non-null parent.
    View root = inflater.inflate(R.layout.job_alert_notify_each_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobAlertNotifyEachItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.RV_Image;
      ImageView RVImage = ViewBindings.findChildViewById(rootView, id);
      if (RVImage == null) {
        break missingId;
      }

      // Reached only when RV_Image exists, so a failure from here always names chapter_title.
      id = R.id.chapter_title;
      TextView chapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new JobAlertNotifyEachItemBinding((CardView) rootView, RVImage, chapterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
