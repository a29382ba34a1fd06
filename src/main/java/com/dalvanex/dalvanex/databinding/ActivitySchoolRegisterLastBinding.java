/*
 * Binds the school registration form layout to typed view references. inflate builds the view tree
 * from activity_school_register_last and hands its root to bind. bind looks up 13 required
 * children by id and either returns an instance holding all of them or throws naming the first id
 * it could not find. Every field is final and set only in the private constructor, so any instance
 * that exists carries a complete set of views.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class ActivitySchoolRegisterLastBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot(); the public field main points to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonProceedToReview;

  @NonNull
  public final Button buttonUploadDeclaration;

  @NonNull
  public final Button buttonUploadLogo;

  @NonNull
  public final EditText editTextAdminContact;

  @NonNull
  public final EditText editTextAdminEmail;

  @NonNull
  public final EditText editTextAdminName;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextPhone;

  /**
   * Not found by id: bind casts the root itself, so main and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView textViewDeclarationFileName;

  @NonNull
  public final TextView textViewDownloadDeclaration;

  @NonNull
  public final TextView textViewLogoFileName;

  @NonNull
  public final TextView textViewSchoolName;

  @NonNull
  public final TextView uploadDeclarationLabel;

  @NonNull
  public final TextView uploadLogoLabel;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivitySchoolRegisterLastBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonProceedToReview, @NonNull Button buttonUploadDeclaration,
      @NonNull Button buttonUploadLogo, @NonNull EditText editTextAdminContact,
      @NonNull EditText editTextAdminEmail, @NonNull EditText editTextAdminName,
      @NonNull EditText editTextEmail, @NonNull EditText editTextPhone,
      @NonNull ConstraintLayout main, @NonNull TextView textViewDeclarationFileName,
      @NonNull TextView textViewDownloadDeclaration, @NonNull TextView textViewLogoFileName,
      @NonNull TextView textViewSchoolName, @NonNull TextView uploadDeclarationLabel,
      @NonNull TextView uploadLogoLabel) {
    this.rootView = rootView;
    this.buttonProceedToReview = buttonProceedToReview;
    this.buttonUploadDeclaration = buttonUploadDeclaration;
    this.buttonUploadLogo = buttonUploadLogo;
    this.editTextAdminContact = editTextAdminContact;
    this.editTextAdminEmail = editTextAdminEmail;
    this.editTextAdminName = editTextAdminName;
    this.editTextEmail = editTextEmail;
    this.editTextPhone = editTextPhone;
    this.main = main;
    this.textViewDeclarationFileName = textViewDeclarationFileName;
    this.textViewDownloadDeclaration = textViewDownloadDeclaration;
    this.textViewLogoFileName = textViewLogoFileName;
    this.textViewSchoolName = textViewSchoolName;
    this.uploadDeclarationLabel = uploadDeclarationLabel;
    this.uploadLogoLabel = uploadLogoLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated views take no layout params from a parent and stay
   * detached until the caller adds them.
   */
  @NonNull
  public static ActivitySchoolRegisterLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static ActivitySchoolRegisterLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned View is the layout root rather
    // than the parent, and bind receives the right view; attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_school_register_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent whenever attachToParent was
    // true.
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolRegisterLastBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The labeled block lets any failed lookup jump straight past the return with id still holding
    // the id that failed, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in field order, so only the first of several missing views is reported; if
      // buttonUploadLogo and editTextPhone were both absent, the message would name
      // buttonUploadLogo.
      id = R.id.buttonProceedToReview;
      Button buttonProceedToReview = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceedToReview == null) {
        break missingId;
      }

      id = R.id.buttonUploadDeclaration;
      Button buttonUploadDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (buttonUploadDeclaration == null) {
        break missingId;
      }

      id = R.id.buttonUploadLogo;
      Button buttonUploadLogo = ViewBindings.findChildViewById(rootView, id);
      if (buttonUploadLogo == null) {
        break missingId;
      }

      id = R.id.editTextAdminContact;
      EditText editTextAdminContact = ViewBindings.findChildViewById(rootView, id);
      if (editTextAdminContact == null) {
        break missingId;
      }

      id = R.id.editTextAdminEmail;
      EditText editTextAdminEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextAdminEmail == null) {
        break missingId;
      }

      id = R.id.editTextAdminName;
      EditText editTextAdminName = ViewBindings.findChildViewById(rootView, id);
      if (editTextAdminName == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextPhone;
      EditText editTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here once the first eight views have been found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.textViewDeclarationFileName;
      TextView textViewDeclarationFileName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeclarationFileName == null) {
        break missingId;
      }

      id = R.id.textViewDownloadDeclaration;
      TextView textViewDownloadDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (textViewDownloadDeclaration == null) {
        break missingId;
      }

      id = R.id.textViewLogoFileName;
      TextView textViewLogoFileName = ViewBindings.findChildViewById(rootView, id);
      if (textViewLogoFileName == null) {
        break missingId;
      }

      id = R.id.textViewSchoolName;
      TextView textViewSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (textViewSchoolName == null) {
        break missingId;
      }

      id = R.id.uploadDeclarationLabel;
      TextView uploadDeclarationLabel = ViewBindings.findChildViewById(rootView, id);
      if (uploadDeclarationLabel == null) {
        break missingId;
      }

      id = R.id.uploadLogoLabel;
      TextView uploadLogoLabel = ViewBindings.findChildViewById(rootView, id);
      if (uploadLogoLabel == null) {
        break missingId;
      }

      return new ActivitySchoolRegisterLastBinding((ConstraintLayout) rootView,
          buttonProceedToReview, buttonUploadDeclaration, buttonUploadLogo, editTextAdminContact,
          editTextAdminEmail, editTextAdminName, editTextEmail, editTextPhone, main,
          textViewDeclarationFileName, textViewDownloadDeclaration, textViewLogoFileName,
          textViewSchoolName, uploadDeclarationLabel, uploadLogoLabel);
    }
    // getResourceName expands the int id into its package:type/entry name so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
