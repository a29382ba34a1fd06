/*
 * Exposes the school_attendance_track_student_item layout as a holder with a CardView root, one
 * profile ImageView and nine TextViews. The two inflate overloads create the view tree and pass
 * its root to bind. bind finds each child by id in turn and builds the holder only when all ten
 * are present; otherwise it throws, naming the first id not found. Once built, the references are
 * final, so the holder can be kept alongside its view.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

/**
 * Instances come only from bind, through the private constructor.
 */
public final class SchoolAttendanceTrackStudentItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewProfile;

  @NonNull
  public final TextView textViewAbsent;

  @NonNull
  public final TextView textViewClassGrade;

  @NonNull
  public final TextView textViewLeave;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPercentage;

  @NonNull
  public final TextView textViewPhoneNumber;

  @NonNull
  public final TextView textViewPresent;

  @NonNull
  public final TextView textViewSection;

  /**
   * Last of the ten child references; every one is required, and this holder has no optional
   * field.
   */
  @NonNull
  public final TextView textViewTotalClass;

  /**
   * Parameter order matches the order in which bind finds the views, which is alphabetical by id
   * name.
   */
  private SchoolAttendanceTrackStudentItemBinding(@NonNull CardView rootView,
      @NonNull ImageView imageViewProfile, @NonNull TextView textViewAbsent,
      @NonNull TextView textViewClassGrade, @NonNull TextView textViewLeave,
      @NonNull TextView textViewName, @NonNull TextView textViewPercentage,
      @NonNull TextView textViewPhoneNumber, @NonNull TextView textViewPresent,
      @NonNull TextView textViewSection, @NonNull TextView textViewTotalClass) {
    this.rootView = rootView;
    this.imageViewProfile = imageViewProfile;
    this.textViewAbsent = textViewAbsent;
    this.textViewClassGrade = textViewClassGrade;
    this.textViewLeave = textViewLeave;
    this.textViewName = textViewName;
    this.textViewPercentage = textViewPercentage;
    this.textViewPhoneNumber = textViewPhoneNumber;
    this.textViewPresent = textViewPresent;
    this.textViewSection = textViewSection;
    this.textViewTotalClass = textViewTotalClass;
  }

  /**
   * Returns the CardView itself rather than a plain View, so callers can use CardView methods
   * without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolAttendanceTrackStudentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached; the caller must add getRoot() to a container
    // to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolAttendanceTrackStudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachment makes the inflater return the layout root rather than the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.school_attendance_track_student_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolAttendanceTrackStudentItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after any break, id holds the id that was not
      // found.
      id = R.id.imageViewProfile;
      ImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.textViewAbsent;
      TextView textViewAbsent = ViewBindings.findChildViewById(rootView, id);
      if (textViewAbsent == null) {
        break missingId;
      }

      id = R.id.textViewClassGrade;
      TextView textViewClassGrade = ViewBindings.findChildViewById(rootView, id);
      if (textViewClassGrade == null) {
        break missingId;
      }

      id = R.id.textViewLeave;
      TextView textViewLeave = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeave == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewPercentage;
      TextView textViewPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textViewPercentage == null) {
        break missingId;
      }

      id = R.id.textViewPhoneNumber;
      TextView textViewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textViewPresent;
      TextView textViewPresent = ViewBindings.findChildViewById(rootView, id);
      if (textViewPresent == null) {
        break missingId;
      }

      id = R.id.textViewSection;
      TextView textViewSection = ViewBindings.findChildViewById(rootView, id);
      if (textViewSection == null) {
        break missingId;
      }

      id = R.id.textViewTotalClass;
      TextView textViewTotalClass = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalClass == null) {
        break missingId;
      }

      // All ten lookups succeeded here; the cast to CardView throws ClassCastException for any
      // other root type.
      return new SchoolAttendanceTrackStudentItemBinding((CardView) rootView, imageViewProfile,
          textViewAbsent, textViewClassGrade, textViewLeave, textViewName, textViewPercentage,
          textViewPhoneNumber, textViewPresent, textViewSection, textViewTotalClass);
    }
    // The first absent view wins. If both textViewLeave and textViewSection were missing, the
    // message names only textViewLeave, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing stops construction entirely, so no holder with a null field can be returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
