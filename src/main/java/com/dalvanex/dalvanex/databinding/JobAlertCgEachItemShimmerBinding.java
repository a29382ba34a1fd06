/*
 * Binds job_alert_cg_each_item_shimmer, a CardView layout that needs the same three ids as
 * job_alert_cg_each_item: RV_Image as an ImageView, and chapter_title and current_date as
 * TextViews. inflate creates the tree and passes its root to bind, which returns a binding only
 * when all three are present and otherwise throws a NullPointerException with the missing resource
 * name. Although the field names match the other item binding, the two classes share no type
 * beyond ViewBinding, so code using one cannot take the other.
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

public final class JobAlertCgEachItemShimmerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView RVImage;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final TextView currentDate;

  private JobAlertCgEachItemShimmerBinding(@NonNull CardView rootView,
      @NonNull ImageView RVImage, @NonNull TextView chapterTitle, @NonNull TextView currentDate) {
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
  public static JobAlertCgEachItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobAlertCgEachItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the CardView itself, which bind then
    // casts.
    View root = inflater.inflate(R.layout.job_alert_cg_each_item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobAlertCgEachItemShimmerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // The ids are checked in field order, and the first one absent ends the search.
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

      // The cast requires the root to be a CardView; any other root type throws
      // ClassCastException.
      return new JobAlertCgEachItemShimmerBinding((CardView) rootView, RVImage, chapterTitle,
          currentDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
