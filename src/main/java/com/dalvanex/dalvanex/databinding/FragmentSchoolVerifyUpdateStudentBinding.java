/*
 * Holds typed references to the ConstraintLayout root of fragment_school_verify_update_student and
 * to its six required children: two buttons, a guideline, a RecyclerView of students and two
 * spinners. inflate builds the view tree and passes its root to bind, and bind can also be called
 * on a tree that already exists. bind looks each child up by id and either returns a fully
 * populated binding or throws, naming the first id it could not find.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class FragmentSchoolVerifyUpdateStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonFetchData;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView recyclerViewStudents;

  @NonNull
  public final Spinner spinnerClassName;

  @NonNull
  public final Spinner spinnerSection;

  /**
   * Private, so instances come only from bind and every field is non-null.
   */
  private FragmentSchoolVerifyUpdateStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonFetchData, @NonNull Button buttonSave, @NonNull Guideline guideline,
      @NonNull RecyclerView recyclerViewStudents, @NonNull Spinner spinnerClassName,
      @NonNull Spinner spinnerSection) {
    this.rootView = rootView;
    this.buttonFetchData = buttonFetchData;
    this.buttonSave = buttonSave;
    this.guideline = guideline;
    this.recyclerViewStudents = recyclerViewStudents;
    this.spinnerClassName = spinnerClassName;
    this.spinnerSection = spinnerSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolVerifyUpdateStudentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolVerifyUpdateStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater would return
    // the parent rather than the layout root that bind needs; passing parent still gives that root
    // layout parameters suited to it.
    View root = inflater.inflate(R.layout.fragment_school_verify_update_student, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; the root is added as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolVerifyUpdateStudentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which the error below reports.
    int id;
    // Checks run in field order, so if both buttons are missing the error names buttonFetchData,
    // never buttonSave.
    missingId: {
      id = R.id.buttonFetchData;
      Button buttonFetchData = ViewBindings.findChildViewById(rootView, id);
      if (buttonFetchData == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.recyclerViewStudents;
      RecyclerView recyclerViewStudents = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStudents == null) {
        break missingId;
      }

      id = R.id.spinnerClassName;
      Spinner spinnerClassName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerClassName == null) {
        break missingId;
      }

      id = R.id.spinnerSection;
      Spinner spinnerSection = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSection == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new FragmentSchoolVerifyUpdateStudentBinding((ConstraintLayout) rootView,
          buttonFetchData, buttonSave, guideline, recyclerViewStudents, spinnerClassName,
          spinnerSection);
    }
    // Reached only by a break, with id still holding the id of the failed lookup; getResourceName
    // turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
