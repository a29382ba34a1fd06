/*
 * Binds the fragment_school_attendance layout, a ConstraintLayout root with one RecyclerView.
 * inflate creates the tree and passes it to bind, which returns a binding only if
 * recyclerViewAttendance is found, and otherwise throws a NullPointerException naming that id.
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

public final class FragmentSchoolAttendanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAttendance;

  private FragmentSchoolAttendanceBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSchoolAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; the parent only supplies layout params, and attaching happens
    // below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_school_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolAttendanceBinding bind(@NonNull View rootView) {
    int id;
    // With a single child the only way out by break is a missing recyclerViewAttendance, so id
    // always names that view in the message.
    missingId: {
      id = R.id.recyclerViewAttendance;
      RecyclerView recyclerViewAttendance = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAttendance == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSchoolAttendanceBinding((ConstraintLayout) rootView,
          recyclerViewAttendance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
