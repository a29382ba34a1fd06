/*
 * Exposes the views of the fragment_home layout: a GridLayout root holding a category TextView and
 * four LinearLayout entries. inflate creates the tree and forwards the root to bind. bind resolves
 * the five children in a fixed order and builds the binding only when all are found; otherwise it
 * throws a NullPointerException naming the first missing one.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final LinearLayout cgGov;

  @NonNull
  public final LinearLayout competition;

  @NonNull
  public final LinearLayout jobAlert;

  @NonNull
  public final LinearLayout school;

  private FragmentHomeBinding(@NonNull GridLayout rootView, @NonNull TextView category,
      @NonNull LinearLayout cgGov, @NonNull LinearLayout competition,
      @NonNull LinearLayout jobAlert, @NonNull LinearLayout school) {
    this.rootView = rootView;
    this.category = category;
    this.cgGov = cgGov;
    this.competition = competition;
    this.jobAlert = jobAlert;
    this.school = school;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params, so placing it is up to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the GridLayout root take the parent's layout
    // params without being added. The addView below does the adding, and a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The search order is category, cg_gov, competition, job_alert, school, and each step updates
    // id before looking. If cg_gov and school were both missing, the first break would occur at
    // cg_gov, so the error names cg_gov and school is never searched. Views are searched below
    // rootView, not on rootView itself.
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.cg_gov;
      LinearLayout cgGov = ViewBindings.findChildViewById(rootView, id);
      if (cgGov == null) {
        break missingId;
      }

      id = R.id.competition;
      LinearLayout competition = ViewBindings.findChildViewById(rootView, id);
      if (competition == null) {
        break missingId;
      }

      id = R.id.job_alert;
      LinearLayout jobAlert = ViewBindings.findChildViewById(rootView, id);
      if (jobAlert == null) {
        break missingId;
      }

      id = R.id.school;
      LinearLayout school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
        break missingId;
      }

      // Runs only once all five views are non-null. A root that is not a GridLayout makes this
      // cast throw ClassCastException.
      return new FragmentHomeBinding((GridLayout) rootView, category, cgGov, competition, jobAlert,
          school);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
