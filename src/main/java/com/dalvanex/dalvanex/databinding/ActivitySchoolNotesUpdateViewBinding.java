/*
 * Holds typed references to the views of the activity_school_notes_update_view layout: two
 * buttons, two text inputs, a progress bar and three text labels under a ConstraintLayout root.
 * Callers either call inflate, which builds the layout and then passes its root to bind, or call
 * bind on a view tree they already hold. bind looks up eight children by id in field order and
 * stops at the first absent one, throwing an exception that names it. A returned instance
 * therefore has every field set.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class ActivitySchoolNotesUpdateViewBinding implements ViewBinding {
  /**
   * Refers to the same object as main, since bind takes both from the root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAttachFile;

  @NonNull
  public final Button buttonProceedToPublish;

  @NonNull
  public final EditText editTextSubject;

  @NonNull
  public final EditText editTextTitle;

  /**
   * Never searched for: bind assigns the root view itself, so main and getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewFileName;

  @NonNull
  public final TextView textViewFileUploadProgress;

  @NonNull
  public final TextView upLoadFileLabel;

  private ActivitySchoolNotesUpdateViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAttachFile, @NonNull Button buttonProceedToPublish,
      @NonNull EditText editTextSubject, @NonNull EditText editTextTitle,
      @NonNull ConstraintLayout main, @NonNull ProgressBar progressBar,
      @NonNull TextView textViewFileName, @NonNull TextView textViewFileUploadProgress,
      @NonNull TextView upLoadFileLabel) {
    this.rootView = rootView;
    this.buttonAttachFile = buttonAttachFile;
    this.buttonProceedToPublish = buttonProceedToPublish;
    this.editTextSubject = editTextSubject;
    this.editTextTitle = editTextTitle;
    this.main = main;
    this.progressBar = progressBar;
    this.textViewFileName = textViewFileName;
    this.textViewFileUploadProgress = textViewFileUploadProgress;
    this.upLoadFileLabel = upLoadFileLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolNotesUpdateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolNotesUpdateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking the inflater not to attach gives the root layout parameters that
    // fit parent, and the separate addView below then attaches it just once.
    View root = inflater.inflate(R.layout.activity_school_notes_update_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolNotesUpdateViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first writes its id into id, so a break out of this labeled block leaves id
    // holding the view that was missing; later views are not checked.
    missingId: {
      id = R.id.buttonAttachFile;
      Button buttonAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (buttonAttachFile == null) {
        break missingId;
      }

      id = R.id.buttonProceedToPublish;
      Button buttonProceedToPublish = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceedToPublish == null) {
        break missingId;
      }

      id = R.id.editTextSubject;
      EditText editTextSubject = ViewBindings.findChildViewById(rootView, id);
      if (editTextSubject == null) {
        break missingId;
      }

      id = R.id.editTextTitle;
      EditText editTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTextTitle == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast fails with ClassCastException
      // rather than the missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewFileName;
      TextView textViewFileName = ViewBindings.findChildViewById(rootView, id);
      if (textViewFileName == null) {
        break missingId;
      }

      id = R.id.textViewFileUploadProgress;
      TextView textViewFileUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (textViewFileUploadProgress == null) {
        break missingId;
      }

      id = R.id.upLoadFileLabel;
      TextView upLoadFileLabel = ViewBindings.findChildViewById(rootView, id);
      if (upLoadFileLabel == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new ActivitySchoolNotesUpdateViewBinding((ConstraintLayout) rootView, buttonAttachFile,
          buttonProceedToPublish, editTextSubject, editTextTitle, main, progressBar,
          textViewFileName, textViewFileUploadProgress, upLoadFileLabel);
    }
    // For example, if the two buttons and two inputs are found but progress_bar is not, id still
    // equals R.id.progress_bar, and getResourceName renders it as its package:id/progress_bar name
    // in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
