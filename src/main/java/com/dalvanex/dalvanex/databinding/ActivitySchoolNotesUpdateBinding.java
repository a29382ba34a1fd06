/*
 * Holds typed references to the views of the activity_school_notes_update layout:
 * homeWorkRecyclerView and noticeNotFoundTextView inside a ConstraintLayout root. inflate creates
 * the layout, attaches it to a parent only on request, and hands the root to bind. bind resolves
 * both children by id, in that order, and throws a NullPointerException naming the first id it
 * cannot find, so a returned instance has every field filled.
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

public final class ActivitySchoolNotesUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeWorkRecyclerView;

  /**
   * bind fills this with the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView noticeNotFoundTextView;

  private ActivitySchoolNotesUpdateBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivitySchoolNotesUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolNotesUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching happens in the next step, so the root is
    // added at most once.
    View root = inflater.inflate(R.layout.activity_school_notes_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolNotesUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup so that a break leaves it naming the view that was not
    // found; the recycler view is checked before the text view.
    missingId: {
      id = R.id.homeWorkRecyclerView;
      RecyclerView homeWorkRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeWorkRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-view exception, if the root is not a
      // ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.noticeNotFoundTextView;
      TextView noticeNotFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noticeNotFoundTextView == null) {
        break missingId;
      }

      return new ActivitySchoolNotesUpdateBinding((ConstraintLayout) rootView, homeWorkRecyclerView,
          main, noticeNotFoundTextView);
    }
    // For example, if the recycler view exists but the text view does not, id holds
    // R.id.noticeNotFoundTextView, which is resolved to its package:id/noticeNotFoundTextView name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
