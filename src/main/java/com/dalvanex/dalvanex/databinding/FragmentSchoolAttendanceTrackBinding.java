/*
 * Binds the fragment_school_attendance_track layout, a ConstraintLayout root with a single
 * RecyclerView kept in recyclerViewAttendance. inflate builds the tree and always goes through
 * bind, which builds the binding only when that view is found and otherwise throws a
 * NullPointerException naming its id.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class FragmentSchoolAttendanceTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAttendance;

  private FragmentSchoolAttendanceTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewAttendance) {
    this.rootView = rootView;
    this.recyclerViewAttendance = recyclerViewAttendance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolAttendanceTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolAttendanceTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only lends layout params, and
    // attachToParent triggers addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_school_attendance_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolAttendanceTrackBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup is recyclerViewAttendance, so a break always leaves id naming it for the
    // message below.
    missingId: {
      id = R.id.recyclerViewAttendance;
      RecyclerView recyclerViewAttendance = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAttendance == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSchoolAttendanceTrackBinding((ConstraintLayout) rootView,
          recyclerViewAttendance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
