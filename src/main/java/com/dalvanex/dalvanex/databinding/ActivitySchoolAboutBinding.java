/*
 * Binds the activity_school_about layout. It holds a ConstraintLayout root and two views found
 * under it by id: a RecyclerView and a TextView. inflate creates the views from the layout and
 * hands the root to bind, which returns the filled binding or throws if either id is absent. The
 * root is held twice, privately for getRoot() and publicly as main.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class ActivitySchoolAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView facilityRecyclerView;

  /**
   * This is the root itself rather than a child, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView noticeNotFoundTextView;

  /**
   * Private, so instances exist only after bind has found both children.
   */
  private ActivitySchoolAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView facilityRecyclerView, @NonNull ConstraintLayout main,
      @NonNull TextView noticeNotFoundTextView) {
    this.rootView = rootView;
    this.facilityRecyclerView = facilityRecyclerView;
    this.main = main;
    this.noticeNotFoundTextView = noticeNotFoundTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and the addView below attaches it only when asked. A true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_school_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // facilityRecyclerView is checked first, so if both views are missing, its id is the one
      // reported.
      id = R.id.facilityRecyclerView;
      RecyclerView facilityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (facilityRecyclerView == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout, before
      // noticeNotFoundTextView is looked up.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.noticeNotFoundTextView;
      TextView noticeNotFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noticeNotFoundTextView == null) {
        break missingId;
      }

      // The root is cast a second time here, and the result is the same object as main.
      return new ActivitySchoolAboutBinding((ConstraintLayout) rootView, facilityRecyclerView, main,
          noticeNotFoundTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
