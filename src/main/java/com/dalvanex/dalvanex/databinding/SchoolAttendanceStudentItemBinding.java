/*
 * Wraps an inflated school_attendance_student_item layout and exposes its profile ImageView, three
 * RadioButtons, one RadioGroup and four TextViews as typed, non-null fields. Callers use inflate,
 * which inflates the layout and passes the root to bind, or call bind directly on a view already
 * inflated from this layout. bind resolves every child by id. It either builds the holder or
 * throws, so an instance never exists with a missing field.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

/**
 * All fields are final and set once in the private constructor, so the view references stay fixed
 * for the life of the holder.
 */
public final class SchoolAttendanceStudentItemBinding implements ViewBinding {
  /**
   * The root of the layout, typed as CardView; getRoot hands it to the caller to place in a
   * container.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewProfile;

  @NonNull
  public final RadioButton radioAbsent;

  @NonNull
  public final RadioGroup radioGroupAttendance;

  @NonNull
  public final RadioButton radioLeave;

  @NonNull
  public final RadioButton radioPresent;

  @NonNull
  public final TextView textViewClassGrade;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPhoneNumber;

  @NonNull
  public final TextView textViewSection;

  /**
   * Only bind calls this, and only after every argument has been found non-null.
   */
  private SchoolAttendanceStudentItemBinding(@NonNull CardView rootView,
      @NonNull ImageView imageViewProfile, @NonNull RadioButton radioAbsent,
      @NonNull RadioGroup radioGroupAttendance, @NonNull RadioButton radioLeave,
      @NonNull RadioButton radioPresent, @NonNull TextView textViewClassGrade,
      @NonNull TextView textViewName, @NonNull TextView textViewPhoneNumber,
      @NonNull TextView textViewSection) {
    this.rootView = rootView;
    this.imageViewProfile = imageViewProfile;
    this.radioAbsent = radioAbsent;
    this.radioGroupAttendance = radioGroupAttendance;
    this.radioLeave = radioLeave;
    this.radioPresent = radioPresent;
    this.textViewClassGrade = textViewClassGrade;
    this.textViewName = textViewName;
    this.textViewPhoneNumber = textViewPhoneNumber;
    this.textViewSection = textViewSection;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolAttendanceStudentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not resolved against any
    // container until the caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolAttendanceStudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching happens separately so that the root itself, not the parent, is returned and given
    // to bind.
    View root = inflater.inflate(R.layout.school_attendance_student_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout; the cast below requires rootView to be a
   * CardView.
   */
  @NonNull
  public static SchoolAttendanceStudentItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.imageViewProfile;
      // Searches below rootView for this id. A null result leaves id set to this entry, which the
      // code after the block uses for the message.
      ImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name, so when several views are missing, only the
      // first in that order is reported.
      id = R.id.radioAbsent;
      RadioButton radioAbsent = ViewBindings.findChildViewById(rootView, id);
      if (radioAbsent == null) {
        break missingId;
      }

      id = R.id.radioGroupAttendance;
      RadioGroup radioGroupAttendance = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAttendance == null) {
        break missingId;
      }

      id = R.id.radioLeave;
      RadioButton radioLeave = ViewBindings.findChildViewById(rootView, id);
      if (radioLeave == null) {
        break missingId;
      }

      id = R.id.radioPresent;
      RadioButton radioPresent = ViewBindings.findChildViewById(rootView, id);
      if (radioPresent == null) {
        break missingId;
      }

      id = R.id.textViewClassGrade;
      TextView textViewClassGrade = ViewBindings.findChildViewById(rootView, id);
      if (textViewClassGrade == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewPhoneNumber;
      TextView textViewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textViewSection;
      TextView textViewSection = ViewBindings.findChildViewById(rootView, id);
      if (textViewSection == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a CardView.
      return new SchoolAttendanceStudentItemBinding((CardView) rootView, imageViewProfile,
          radioAbsent, radioGroupAttendance, radioLeave, radioPresent, textViewClassGrade,
          textViewName, textViewPhoneNumber, textViewSection);
    }
    // Only reachable through a break. getResourceName turns the int id into package:type/entry
    // form, so a missing radioAbsent gives a message ending in ":id/radioAbsent".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
