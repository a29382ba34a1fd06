/*
 * Holds typed references to the views of the layout activity_school_home_work_add, so callers need
 * no findViewById calls or casts. Both inflate overloads end in bind, and bind can also be called
 * directly on a view that was inflated elsewhere. bind looks up each required child by id and
 * fails on the first one that is absent, so an instance exists only when every view was found. All
 * fields are final and set once in the private constructor; main and getRoot() return the same
 * ConstraintLayout object.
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

public final class ActivitySchoolHomeWorkAddBinding implements ViewBinding {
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
   * Public alias of the root view, assigned by casting rootView in bind rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Bound from the id progress_bar; only the field name uses the camel-case form.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewFileName;

  @NonNull
  public final TextView textViewFileUploadProgress;

  @NonNull
  public final TextView upLoadFileLabel;

  /**
   * Private so that bind is the only way to create an instance, and it calls this only after every
   * lookup has returned a non-null view.
   */
  private ActivitySchoolHomeWorkAddBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Inflates with no parent, so the returned root is detached and the caller must attach it, for
   * example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivitySchoolHomeWorkAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolHomeWorkAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false because attaching would make inflate return the parent instead of the layout
    // root that bind needs; attaching is done in the next step.
    View root = inflater.inflate(R.layout.activity_school_home_work_add, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolHomeWorkAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id still holding the
    // missing view's id. Lookups stop at the first absent view, so the message names only that
    // one.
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

      // No lookup is needed here, since the root itself is cast. A root of any other type throws
      // ClassCastException at this point, before the later views are checked.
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

      // Reached only when all eight child lookups succeeded.
      return new ActivitySchoolHomeWorkAddBinding((ConstraintLayout) rootView, buttonAttachFile,
          buttonProceedToPublish, editTextSubject, editTextTitle, main, progressBar,
          textViewFileName, textViewFileUploadProgress, upLoadFileLabel);
    }
    // Turns the numeric id left by the break into its full resource name, so the exception message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
