/*
 * Wraps one inflated fragment_school_verify_add layout, whose root is a ScrollView, and holds
 * direct references to fifteen of its child views so callers need no repeated findViewById calls.
 * Either inflate overload builds the view tree and passes it to bind. bind looks up each required
 * view by id in a fixed order, then either builds the binding or throws with the name of the first
 * id it could not find. Every field is set once in the private constructor and never reassigned,
 * so a binding stays tied to the one view tree it was built from.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class FragmentSchoolVerifyAddBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and reachable only through getRoot, which returns it
   * typed as ScrollView rather than plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button addStudentButton;

  /**
   * Typed as AutoCompleteTextView, like sectionEditText and positionAutoCompleteTextView, so these
   * three accept a suggestion adapter through setAdapter, which the plain EditText fields do not.
   */
  @NonNull
  public final AutoCompleteTextView classGradeEditText;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final EditText phoneNumberEditText;

  @NonNull
  public final AutoCompleteTextView positionAutoCompleteTextView;

  /**
   * The staff and student images, and the two upload buttons below, are bound separately, so a
   * layout that loses any one of these ids makes bind fail.
   */
  @NonNull
  public final ImageView profilePictureStaff;

  @NonNull
  public final ImageView profilePictureStudent;

  @NonNull
  public final AutoCompleteTextView sectionEditText;

  @NonNull
  public final Button updateStaffButton;

  @NonNull
  public final ImageButton uploadStaffPictureButton;

  @NonNull
  public final ImageButton uploadStudentPictureButton;

  @NonNull
  public final EditText userIdEditText;

  @NonNull
  public final EditText usernameEditText;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so the constructor
   * itself does no checks.
   */
  private FragmentSchoolVerifyAddBinding(@NonNull ScrollView rootView,
      @NonNull Button addStudentButton, @NonNull AutoCompleteTextView classGradeEditText,
      @NonNull EditText emailEditText, @NonNull EditText nameEditText,
      @NonNull EditText phoneEditText, @NonNull EditText phoneNumberEditText,
      @NonNull AutoCompleteTextView positionAutoCompleteTextView,
      @NonNull ImageView profilePictureStaff, @NonNull ImageView profilePictureStudent,
      @NonNull AutoCompleteTextView sectionEditText, @NonNull Button updateStaffButton,
      @NonNull ImageButton uploadStaffPictureButton,
      @NonNull ImageButton uploadStudentPictureButton, @NonNull EditText userIdEditText,
      @NonNull EditText usernameEditText) {
    this.rootView = rootView;
    this.addStudentButton = addStudentButton;
    this.classGradeEditText = classGradeEditText;
    this.emailEditText = emailEditText;
    this.nameEditText = nameEditText;
    this.phoneEditText = phoneEditText;
    this.phoneNumberEditText = phoneNumberEditText;
    this.positionAutoCompleteTextView = positionAutoCompleteTextView;
    this.profilePictureStaff = profilePictureStaff;
    this.profilePictureStudent = profilePictureStudent;
    this.sectionEditText = sectionEditText;
    this.updateStaffButton = updateStaffButton;
    this.uploadStaffPictureButton = uploadStaffPictureButton;
    this.uploadStudentPictureButton = uploadStudentPictureButton;
    this.userIdEditText = userIdEditText;
    this.usernameEditText = usernameEditText;
  }

  /**
   * Returns the same ScrollView on every call; this is the view to attach or display, since every
   * child field points inside it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * to one; this is the same as the three-argument overload with null and false.
   */
  @NonNull
  public static FragmentSchoolVerifyAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolVerifyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens by hand below; passing
    // parent still lets the inflater build layout params for the root that match the parent's
    // type.
    View root = inflater.inflate(R.layout.fragment_school_verify_add, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the view is added before bind runs, so if bind throws, the view stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree, including one inflated elsewhere, as long as its root is a ScrollView
   * and it contains all fifteen ids with matching view types.
   */
  @NonNull
  public static FragmentSchoolVerifyAddBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step sets id before its lookup, so after a break, id still names the view that was not
    // found. The order here decides which id is reported when several are missing: with both
    // emailEditText and nameEditText absent, the message names emailEditText.
    missingId: {
      id = R.id.addStudentButton;
      // findChildViewById searches beneath rootView and returns null when no descendant has the
      // id; a view with the right id but a different class fails with ClassCastException on this
      // assignment instead of reaching the missing-view path.
      Button addStudentButton = ViewBindings.findChildViewById(rootView, id);
      if (addStudentButton == null) {
        break missingId;
      }

      id = R.id.classGradeEditText;
      AutoCompleteTextView classGradeEditText = ViewBindings.findChildViewById(rootView, id);
      if (classGradeEditText == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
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

      id = R.id.phoneNumberEditText;
      EditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.positionAutoCompleteTextView;
      AutoCompleteTextView positionAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (positionAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.profilePictureStaff;
      ImageView profilePictureStaff = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureStaff == null) {
        break missingId;
      }

      id = R.id.profilePictureStudent;
      ImageView profilePictureStudent = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureStudent == null) {
        break missingId;
      }

      id = R.id.sectionEditText;
      AutoCompleteTextView sectionEditText = ViewBindings.findChildViewById(rootView, id);
      if (sectionEditText == null) {
        break missingId;
      }

      id = R.id.updateStaffButton;
      Button updateStaffButton = ViewBindings.findChildViewById(rootView, id);
      if (updateStaffButton == null) {
        break missingId;
      }

      id = R.id.uploadStaffPictureButton;
      ImageButton uploadStaffPictureButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadStaffPictureButton == null) {
        break missingId;
      }

      id = R.id.uploadStudentPictureButton;
      ImageButton uploadStudentPictureButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadStudentPictureButton == null) {
        break missingId;
      }

      id = R.id.userIdEditText;
      EditText userIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (userIdEditText == null) {
        break missingId;
      }

      id = R.id.usernameEditText;
      EditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView, even when every child
      // was found.
      return new FragmentSchoolVerifyAddBinding((ScrollView) rootView, addStudentButton,
          classGradeEditText, emailEditText, nameEditText, phoneEditText, phoneNumberEditText,
          positionAutoCompleteTextView, profilePictureStaff, profilePictureStudent,
          sectionEditText, updateStaffButton, uploadStaffPictureButton,
          uploadStudentPictureButton, userIdEditText, usernameEditText);
    }
    // getResourceName gives the package-qualified type/entry form, so a missing usernameEditText
    // produces a message ending in ":id/usernameEditText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
