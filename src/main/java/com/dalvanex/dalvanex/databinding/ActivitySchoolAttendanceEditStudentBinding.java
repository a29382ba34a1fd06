/*
 * Binds the activity_school_attendance_edit_student layout. It inflates or accepts a
 * ConstraintLayout root, finds the add button, the empty-state layout and text, the attendance
 * list and the date and month spinners by id, and exposes them as final fields. inflate delegates
 * to bind, so both routes run the same checks. The first missing view stops construction with an
 * exception, so a returned binding has every field set.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class ActivitySchoolAttendanceEditStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAddAttendance;

  @NonNull
  public final LinearLayout layoutNoAttendance;

  /**
   * This is the same object as rootView; bind assigns it from the cast root rather than from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerViewAttendance;

  @NonNull
  public final Spinner spinnerDate;

  @NonNull
  public final Spinner spinnerMonth;

  @NonNull
  public final TextView textNoAttendance;

  private ActivitySchoolAttendanceEditStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAddAttendance, @NonNull LinearLayout layoutNoAttendance,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recyclerViewAttendance,
      @NonNull Spinner spinnerDate, @NonNull Spinner spinnerMonth,
      @NonNull TextView textNoAttendance) {
    this.rootView = rootView;
    this.buttonAddAttendance = buttonAddAttendance;
    this.layoutNoAttendance = layoutNoAttendance;
    this.main = main;
    this.recyclerViewAttendance = recyclerViewAttendance;
    this.spinnerDate = spinnerDate;
    this.spinnerMonth = spinnerMonth;
    this.textNoAttendance = textNoAttendance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolAttendanceEditStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolAttendanceEditStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToParent false lets the root take layout params
    // from the parent while attaching stays in the branch below. A true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_school_attendance_edit_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolAttendanceEditStudentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.buttonAddAttendance;
      // Lookups run in field order and stop at the first null, so id then holds the id of the
      // first missing view. With both the button and a spinner missing, only the button's name is
      // reported.
      Button buttonAddAttendance = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddAttendance == null) {
        break missingId;
      }

      id = R.id.layoutNoAttendance;
      LinearLayout layoutNoAttendance = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoAttendance == null) {
        break missingId;
      }

      // main needs no lookup because it is the root itself. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout; this happens after the first two lookups
      // succeed and before the remaining ones run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerViewAttendance;
      RecyclerView recyclerViewAttendance = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAttendance == null) {
        break missingId;
      }

      id = R.id.spinner_date;
      Spinner spinnerDate = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDate == null) {
        break missingId;
      }

      id = R.id.spinner_month;
      Spinner spinnerMonth = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMonth == null) {
        break missingId;
      }

      id = R.id.textNoAttendance;
      TextView textNoAttendance = ViewBindings.findChildViewById(rootView, id);
      if (textNoAttendance == null) {
        break missingId;
      }

      return new ActivitySchoolAttendanceEditStudentBinding((ConstraintLayout) rootView,
          buttonAddAttendance, layoutNoAttendance, main, recyclerViewAttendance, spinnerDate,
          spinnerMonth, textNoAttendance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
