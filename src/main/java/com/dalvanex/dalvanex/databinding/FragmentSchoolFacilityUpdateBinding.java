/*
 * Wraps the fragment_school_facility_update layout, whose root is a ConstraintLayout, and exposes
 * its RecyclerView and TextView as typed fields. Both inflate overloads end in bind. bind finds
 * every required child before the private constructor runs, so every instance has all of its
 * fields non-null.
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

public final class FragmentSchoolFacilityUpdateBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, whose ConstraintLayout return type spares callers a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView facilityRecyclerView;

  @NonNull
  public final TextView noticeNotFoundTextView;

  private FragmentSchoolFacilityUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView facilityRecyclerView, @NonNull TextView noticeNotFoundTextView) {
    this.rootView = rootView;
    this.facilityRecyclerView = facilityRecyclerView;
    this.noticeNotFoundTextView = noticeNotFoundTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached.
   */
  @NonNull
  public static FragmentSchoolFacilityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; addView does it below, so attachToParent true
   * with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentSchoolFacilityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_school_facility_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolFacilityUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in field order, so if both are missing, the exception names
    // facilityRecyclerView.
    missingId: {
      id = R.id.facilityRecyclerView;
      RecyclerView facilityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (facilityRecyclerView == null) {
        break missingId;
      }

      id = R.id.noticeNotFoundTextView;
      TextView noticeNotFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noticeNotFoundTextView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FragmentSchoolFacilityUpdateBinding((ConstraintLayout) rootView,
          facilityRecyclerView, noticeNotFoundTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
