/*
 * Binds the activity_quiz_daily_fact layout, a ConstraintLayout root holding a Button, three
 * TextViews and an ImageView. inflate builds the tree and passes the root to bind. bind looks up
 * the five children by id in a fixed order and passes them, with the root as main, to the private
 * constructor. All fields are final. The first child that cannot be found ends bind with a
 * NullPointerException naming its resource.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class ActivityQuizDailyFactBinding implements ViewBinding {
  /**
   * Refers to the same object as main; this copy backs getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button alertShare;

  @NonNull
  public final TextView currentDesc;

  @NonNull
  public final TextView currentDescDate;

  @NonNull
  public final ImageView currentImg;

  @NonNull
  public final TextView currentTitle;

  @NonNull
  public final ConstraintLayout main;

  /**
   * The constructor is private, so callers obtain instances through bind or inflate only.
   */
  private ActivityQuizDailyFactBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button alertShare, @NonNull TextView currentDesc, @NonNull TextView currentDescDate,
      @NonNull ImageView currentImg, @NonNull TextView currentTitle,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.alertShare = alertShare;
    this.currentDesc = currentDesc;
    this.currentDescDate = currentDescDate;
    this.currentImg = currentImg;
    this.currentTitle = currentTitle;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizDailyFactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizDailyFactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. The parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.activity_quiz_daily_fact, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizDailyFactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order alert_share, current_desc, current_desc_date, current_img,
    // current_title. id is set before each one, so if current_desc_date is absent, the message
    // names it and the last two are never searched.
    missingId: {
      id = R.id.alert_share;
      Button alertShare = ViewBindings.findChildViewById(rootView, id);
      if (alertShare == null) {
        break missingId;
      }

      id = R.id.current_desc;
      TextView currentDesc = ViewBindings.findChildViewById(rootView, id);
      if (currentDesc == null) {
        break missingId;
      }

      id = R.id.current_desc_date;
      TextView currentDescDate = ViewBindings.findChildViewById(rootView, id);
      if (currentDescDate == null) {
        break missingId;
      }

      id = R.id.current_img;
      ImageView currentImg = ViewBindings.findChildViewById(rootView, id);
      if (currentImg == null) {
        break missingId;
      }

      id = R.id.current_title;
      TextView currentTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentTitle == null) {
        break missingId;
      }

      // Unlike the lookups above, this cast comes last. A missing child is therefore reported
      // before a root that is not a ConstraintLayout raises ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityQuizDailyFactBinding((ConstraintLayout) rootView, alertShare, currentDesc,
          currentDescDate, currentImg, currentTitle, main);
    }
    // Converts the int id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
