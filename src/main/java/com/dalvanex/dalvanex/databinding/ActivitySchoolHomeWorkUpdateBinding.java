/*
 * Binds the layout activity_school_home_work_update, a ConstraintLayout root with a RecyclerView
 * and a TextView beneath it. inflate produces the view tree and passes its root to bind. bind
 * fills the fields or throws NullPointerException naming the first required child it cannot find.
 * main and getRoot() both return the same root object, so either can be used where the root layout
 * is needed.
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

public final class ActivitySchoolHomeWorkUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeWorkRecyclerView;

  /**
   * Refers to the same object as rootView; no separate view is looked up for it.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView noticeNotFoundTextView;

  /**
   * Only bind calls this, and only after both child lookups succeeded.
   */
  private ActivitySchoolHomeWorkUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homeWorkRecyclerView, @NonNull ConstraintLayout main,
      @NonNull TextView noticeNotFoundTextView) {
    this.rootView = rootView;
    this.homeWorkRecyclerView = homeWorkRecyclerView;
    this.main = main;
    this.noticeNotFoundTextView = noticeNotFoundTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolHomeWorkUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolHomeWorkUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens afterwards, so the returned
    // view is always the layout root.
    View root = inflater.inflate(R.layout.activity_school_home_work_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolHomeWorkUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block with id still set to the id that failed, which the
    // code after the block reports.
    missingId: {
      id = R.id.homeWorkRecyclerView;
      RecyclerView homeWorkRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeWorkRecyclerView == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException after homeWorkRecyclerView is found but before noticeNotFoundTextView
      // is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.noticeNotFoundTextView;
      TextView noticeNotFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noticeNotFoundTextView == null) {
        break missingId;
      }

      return new ActivitySchoolHomeWorkUpdateBinding((ConstraintLayout) rootView,
          homeWorkRecyclerView, main, noticeNotFoundTextView);
    }
    // Converts the numeric id into its full resource name so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
