/*
 * Holds typed references to the views of the activity_school_notes_info layout: a RecyclerView and
 * a TextView inside a ConstraintLayout root. inflate builds the layout and then calls bind, and
 * bind can also be called on a tree that already exists. bind resolves the two children by id and
 * throws a NullPointerException naming the first one it cannot find, so an instance never holds a
 * missing view.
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

public final class ActivitySchoolNotesInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind sets it to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView notesRecyclerView;

  @NonNull
  public final TextView noticeNotFoundTextView;

  private ActivitySchoolNotesInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull RecyclerView notesRecyclerView,
      @NonNull TextView noticeNotFoundTextView) {
    this.rootView = rootView;
    this.main = main;
    this.notesRecyclerView = notesRecyclerView;
    this.noticeNotFoundTextView = noticeNotFoundTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolNotesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolNotesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout parameters; attaching is left to the check below, so the
    // view is never added twice.
    View root = inflater.inflate(R.layout.activity_school_notes_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolNotesInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Taken from the root before any id is assigned, so it can never cause a break; a wrong root
      // type shows up here as a ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.notesRecyclerView;
      RecyclerView notesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notesRecyclerView == null) {
        break missingId;
      }

      id = R.id.noticeNotFoundTextView;
      TextView noticeNotFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noticeNotFoundTextView == null) {
        break missingId;
      }

      return new ActivitySchoolNotesInfoBinding((ConstraintLayout) rootView, main,
          notesRecyclerView, noticeNotFoundTextView);
    }
    // Turns the failed id into its full resource name; for example, if only the text view is
    // absent, the message ends with its package:id/noticeNotFoundTextView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
