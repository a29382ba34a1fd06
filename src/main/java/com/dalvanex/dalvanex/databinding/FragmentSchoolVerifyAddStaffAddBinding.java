/*
 * Binds the fragment_school_verify_add_staff_add layout: a ConstraintLayout root plus nine
 * required child views, among them a CardView and a Spinner, held as public final fields. inflate
 * builds the tree and hands it to bind. bind checks each id in declaration order, then either
 * calls the private constructor or throws with the first missing id. Some field names match
 * FragmentSchoolVerifyAddBinding (addStudentButton, emailEditText, nameEditText), but each inflate
 * creates a new tree from a different layout, so the two classes never share view objects.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class FragmentSchoolVerifyAddStaffAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addStudentButton;

  /**
   * The CardView is a required lookup like the inputs, so bind fails if the layout loses this id.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final EditText fatherNameEditText;

  /**
   * A Spinner, so its value is read as the selected item, not as typed text like the EditText
   * fields.
   */
  @NonNull
  public final Spinner jobRoleSpinner;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final ImageView profilePictureStaff;

  @NonNull
  public final ImageButton uploadStudentPictureButton;

  /**
   * Reached only from bind after all nine lookups succeed; it stores the references without
   * checking them.
   */
  private FragmentSchoolVerifyAddStaffAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addStudentButton, @NonNull CardView cardView, @NonNull EditText emailEditText,
      @NonNull EditText fatherNameEditText, @NonNull Spinner jobRoleSpinner,
      @NonNull EditText nameEditText, @NonNull EditText phoneEditText,
      @NonNull ImageView profilePictureStaff, @NonNull ImageButton uploadStudentPictureButton) {
    this.rootView = rootView;
    this.addStudentButton = addStudentButton;
    this.cardView = cardView;
    this.emailEditText = emailEditText;
    this.fatherNameEditText = fatherNameEditText;
    this.jobRoleSpinner = jobRoleSpinner;
    this.nameEditText = nameEditText;
    this.phoneEditText = phoneEditText;
    this.profilePictureStaff = profilePictureStaff;
    this.uploadStudentPictureButton = uploadStudentPictureButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolVerifyAddStaffAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolVerifyAddStaffAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only to build its layout params, and is
    // attached below on request; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_school_verify_add_staff_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolVerifyAddStaffAddBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id trails the lookups, so after a break it holds the id of the missing view; with cardView
    // absent, the message names cardView and the seven later lookups never run.
    missingId: {
      id = R.id.addStudentButton;
      Button addStudentButton = ViewBindings.findChildViewById(rootView, id);
      if (addStudentButton == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.fatherNameEditText;
      EditText fatherNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (fatherNameEditText == null) {
        break missingId;
      }

      id = R.id.jobRoleSpinner;
      // A view with this id that is not a Spinner causes ClassCastException on this assignment,
      // not the missing-view exception.
      Spinner jobRoleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (jobRoleSpinner == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.profilePictureStaff;
      ImageView profilePictureStaff = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureStaff == null) {
        break missingId;
      }

      id = R.id.uploadStudentPictureButton;
      ImageButton uploadStudentPictureButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadStudentPictureButton == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means a root of any other type is rejected with
      // ClassCastException.
      return new FragmentSchoolVerifyAddStaffAddBinding((ConstraintLayout) rootView, addStudentButton,
          cardView, emailEditText, fatherNameEditText, jobRoleSpinner, nameEditText, phoneEditText,
          profilePictureStaff, uploadStudentPictureButton);
    }
    // Builds a message such as "Missing required view with ID: ...:id/jobRoleSpinner" from the
    // package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
