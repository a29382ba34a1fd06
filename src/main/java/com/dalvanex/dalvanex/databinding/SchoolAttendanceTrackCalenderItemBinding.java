/*
 * Binds the school_attendance_track_calender_item layout to a holder with a LinearLayout root,
 * three indicator children typed only as View, and one date TextView. inflate creates the layout
 * and passes its root to bind. bind looks up all four children and either returns a fully
 * populated holder or throws, naming the first absent id.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class SchoolAttendanceTrackCalenderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on the three indicators without a
   * cast.
   */
  @NonNull
  public final View absentIndicator;

  @NonNull
  public final View leaveIndicator;

  @NonNull
  public final View presentIndicator;

  @NonNull
  public final TextView textViewDate;

  private SchoolAttendanceTrackCalenderItemBinding(@NonNull LinearLayout rootView,
      @NonNull View absentIndicator, @NonNull View leaveIndicator, @NonNull View presentIndicator,
      @NonNull TextView textViewDate) {
    this.rootView = rootView;
    this.absentIndicator = absentIndicator;
    this.leaveIndicator = leaveIndicator;
    this.presentIndicator = presentIndicator;
    this.textViewDate = textViewDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolAttendanceTrackCalenderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller must add getRoot() to a container to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolAttendanceTrackCalenderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters and attachment happens afterwards, so bind always
    // receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.school_attendance_track_calender_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolAttendanceTrackCalenderItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.absentIndicator;
      // If this returns null, id already names absentIndicator, which is what the message below
      // reports.
      View absentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (absentIndicator == null) {
        break missingId;
      }

      id = R.id.leaveIndicator;
      View leaveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (leaveIndicator == null) {
        break missingId;
      }

      id = R.id.presentIndicator;
      View presentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (presentIndicator == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      // Reached only once all four views are non-null; rootView must be a LinearLayout or the cast
      // fails.
      return new SchoolAttendanceTrackCalenderItemBinding((LinearLayout) rootView, absentIndicator,
          leaveIndicator, presentIndicator, textViewDate);
    }
    // getResourceName gives package:id/name, so a missing textViewDate ends the message with
    // ":id/textViewDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
