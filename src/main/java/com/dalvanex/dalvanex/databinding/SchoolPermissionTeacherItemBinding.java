/*
 * Wraps the school_permission_teacher_item layout so callers reach its job-roll and staff-name
 * TextViews through typed fields. Both inflate overloads end in bind, which looks each view up
 * once, so the fields never change after construction.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class SchoolPermissionTeacherItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewJobRoll;

  @NonNull
  public final TextView textViewStaffName;

  private SchoolPermissionTeacherItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewJobRoll, @NonNull TextView textViewStaffName) {
    this.rootView = rootView;
    this.textViewJobRoll = textViewJobRoll;
    this.textViewStaffName = textViewStaffName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolPermissionTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and adds the view afterwards, so the returned root is the item
   * itself, not parent; with attachToParent true, parent must be non-null because addView is
   * called on it.
   */
  @NonNull
  public static SchoolPermissionTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.school_permission_teacher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolPermissionTeacherItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it names the first missing view: if
    // textViewJobRoll is found but textViewStaffName is not, the message names textViewStaffName.
    missingId: {
      id = R.id.textViewJobRoll;
      TextView textViewJobRoll = ViewBindings.findChildViewById(rootView, id);
      if (textViewJobRoll == null) {
        break missingId;
      }

      id = R.id.textViewStaffName;
      TextView textViewStaffName = ViewBindings.findChildViewById(rootView, id);
      if (textViewStaffName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new SchoolPermissionTeacherItemBinding((ConstraintLayout) rootView, textViewJobRoll,
          textViewStaffName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
