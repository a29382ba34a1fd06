/*
 * Gives typed access to the image-view layout: its root ConstraintLayout and the PhotoView inside
 * it. Both inflate overloads inflate the layout and pass the root to bind, which checks the one
 * required child and builds a holder whose fields are final. Callers can also call bind directly
 * on a view tree inflated elsewhere.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.dalvanex.dalvanex.R;

public final class ActivitySchoolNotificationImageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final PhotoView notificationPhotoView;

  private ActivitySchoolNotificationImageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull PhotoView notificationPhotoView) {
    this.rootView = rootView;
    this.main = main;
    this.notificationPhotoView = notificationPhotoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolNotificationImageViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolNotificationImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, not the parent. Parent
    // still supplies layout params, and attaching by hand below keeps bind working on the right
    // view.
    View root = inflater.inflate(R.layout.activity_school_notification_image_view, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolNotificationImageViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This cast runs before the lookup, so a root of another type fails with ClassCastException
      // rather than with the missing-view message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.notificationPhotoView;
      PhotoView notificationPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (notificationPhotoView == null) {
        break missingId;
      }

      return new ActivitySchoolNotificationImageViewBinding((ConstraintLayout) rootView, main,
          notificationPhotoView);
    }
    // id holds the ID tried last, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
