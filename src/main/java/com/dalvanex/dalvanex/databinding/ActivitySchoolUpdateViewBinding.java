/*
 * Binds the layout for composing an activity update with an image preview and an attached file.
 * Its typed fields cover the title and description inputs, the attach and publish buttons, an
 * ImageView, and a progress bar with its labels. inflate builds activity_school_update_view and
 * hands the root to bind. bind resolves nine children by id in field order, returning an instance
 * only when all are present and otherwise throwing with the resource name of the first missing id.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class ActivitySchoolUpdateViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAttachFile;

  @NonNull
  public final Button buttonProceedToPublish;

  @NonNull
  public final EditText editTextDescription;

  @NonNull
  public final EditText editTextTitle;

  /**
   * The only field that differs from the timetable update binding; its lookup comes right after
   * editTextTitle in bind.
   */
  @NonNull
  public final ImageView ivActivityImage;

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

  private ActivitySchoolUpdateViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAttachFile, @NonNull Button buttonProceedToPublish,
      @NonNull EditText editTextDescription, @NonNull EditText editTextTitle,
      @NonNull ImageView ivActivityImage, @NonNull ConstraintLayout main,
      @NonNull ProgressBar progressBar, @NonNull TextView textViewFileName,
      @NonNull TextView textViewFileUploadProgress, @NonNull TextView upLoadFileLabel) {
    this.rootView = rootView;
    this.buttonAttachFile = buttonAttachFile;
    this.buttonProceedToPublish = buttonProceedToPublish;
    this.editTextDescription = editTextDescription;
    this.editTextTitle = editTextTitle;
    this.ivActivityImage = ivActivityImage;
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
  public static ActivitySchoolUpdateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolUpdateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root itself reaches bind; it is then added to parent only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_school_update_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolUpdateViewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported in the exception below.
    int id;
    // A missing view breaks out with id still set to it, and the method then throws after the
    // block.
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

      id = R.id.editTextDescription;
      EditText editTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (editTextDescription == null) {
        break missingId;
      }

      id = R.id.editTextTitle;
      EditText editTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTextTitle == null) {
        break missingId;
      }

      id = R.id.ivActivityImage;
      ImageView ivActivityImage = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityImage == null) {
        break missingId;
      }

      // main is the root cast to ConstraintLayout; the cast runs once the first five views are
      // found, so a root of another type throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Looked up under progress_bar although the field is progressBar, so both names must stay in
      // step with the layout.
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

      // All nine looked-up views plus main are passed in the order the constructor declares them.
      return new ActivitySchoolUpdateViewBinding((ConstraintLayout) rootView, buttonAttachFile,
          buttonProceedToPublish, editTextDescription, editTextTitle, ivActivityImage, main,
          progressBar, textViewFileName, textViewFileUploadProgress, upLoadFileLabel);
    }
    // getResourceName expands the failed id into a package:type/entry name, so the exception
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
