/*
 * Holds the three required views of activity_school_course_add under a ConstraintLayout root.
 * inflate creates the tree unattached and passes the root to bind. bind looks up buttonSave,
 * progressBar and recyclerViewClass by id and builds the holder only if all three exist; otherwise
 * it throws NullPointerException with the missing resource name.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

/**
 * Binding for the class and course setup screen: the class list, a save button and the progress
 * bar shown while the choices are sent.
 */
public final class ActivitySchoolCourseAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only the view is held; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewClass;

  /**
   * Private, so each instance comes from bind with all three views checked non-null.
   */
  private ActivitySchoolCourseAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSave, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewClass) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.progressBar = progressBar;
    this.recyclerViewClass = recyclerViewClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolCourseAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root keeps no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolCourseAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the ConstraintLayout root itself, which bind later casts.
    View root = inflater.inflate(R.layout.activity_school_course_add, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolCourseAddBinding bind(@NonNull View rootView) {
    // The first missing view in lookup order is the one reported.
    int id;
    missingId: {
      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewClass;
      RecyclerView recyclerViewClass = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewClass == null) {
        break missingId;
      }

      // Cast to ConstraintLayout only after all lookups succeed; any other root type throws
      // ClassCastException.
      return new ActivitySchoolCourseAddBinding((ConstraintLayout) rootView, buttonSave,
          progressBar, recyclerViewClass);
    }
    // id still holds the failed lookup, for example R.id.recyclerViewClass when only the list is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
