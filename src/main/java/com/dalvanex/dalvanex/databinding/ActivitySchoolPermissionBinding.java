/*
 * Binds the layout R.layout.activity_school_permission: a ConstraintLayout root with a save button
 * and a RecyclerView. The inflate overloads pass the inflated root to bind. Bind looks up both
 * children and builds a holder with final fields, or throws NullPointerException naming the first
 * ID not found.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class ActivitySchoolPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerViewStaff;

  /**
   * Private; instances come only from bind, once both children are found.
   */
  private ActivitySchoolPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSave, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerViewStaff) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.main = main;
    this.recyclerViewStaff = recyclerViewStaff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the returned view is the layout root bind expects; attaching by hand
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_school_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolPermissionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing buttonSave is reported before a wrong
      // root type, but a wrong root type is reported before a missing recyclerViewStaff.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerViewStaff;
      RecyclerView recyclerViewStaff = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStaff == null) {
        break missingId;
      }

      return new ActivitySchoolPermissionBinding((ConstraintLayout) rootView, buttonSave,
          main, recyclerViewStaff);
    }
    // Example: if only recyclerViewStaff is absent, buttonSave resolves, id is left at
    // R.id.recyclerViewStaff, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
