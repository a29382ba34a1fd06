/*
 * Binds the layout R.layout.activity_school_notification_update_view: two buttons, two text
 * fields, a progress bar and three text labels under a ConstraintLayout root. The inflate
 * overloads inflate the layout and pass its root to bind. Bind resolves each required child by ID
 * and either returns a holder with every final field set or throws, naming the first absent view.
 * The root is stored twice, privately for getRoot and publicly as main.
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

public final class ActivitySchoolNotificationUpdateViewBinding implements ViewBinding {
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

  /**
   * Private, so instances only come from bind, which leaves no field null.
   */
  private ActivitySchoolNotificationUpdateViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAttachFile, @NonNull Button buttonProceedToPublish,
      @NonNull EditText editTextDescription, @NonNull EditText editTextTitle,
      @NonNull ConstraintLayout main, @NonNull ProgressBar progressBar,
      @NonNull TextView textViewFileName, @NonNull TextView textViewFileUploadProgress,
      @NonNull TextView upLoadFileLabel) {
    this.rootView = rootView;
    this.buttonAttachFile = buttonAttachFile;
    this.buttonProceedToPublish = buttonProceedToPublish;
    this.editTextDescription = editTextDescription;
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
  public static ActivitySchoolNotificationUpdateViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolNotificationUpdateViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind needs; parent only
    // contributes layout params here.
    View root = inflater.inflate(R.layout.activity_school_notification_update_view, parent, false);
    // With true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolNotificationUpdateViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the earliest in this sequence
      // is reported, for example buttonAttachFile before progress_bar.
      id = R.id.buttonAttachFile;
      // findChildViewById is generic, so if a view of another class is found under this ID, it
      // fails with ClassCastException at this assignment instead of taking the missing-view path.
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

      // The root cast comes after four lookups, so a missing buttonAttachFile is reported before a
      // wrong root type would be.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The ID name progress_bar differs from the field name progressBar, so a search for one name
      // will not find the other.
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

      // The root is cast again here and stored as both rootView and main, so both refer to one
      // object.
      return new ActivitySchoolNotificationUpdateViewBinding((ConstraintLayout) rootView,
          buttonAttachFile, buttonProceedToPublish, editTextDescription, editTextTitle,
          main, progressBar, textViewFileName, textViewFileUploadProgress,
          upLoadFileLabel);
    }
    // Example: if editTextTitle is missing, the first three lookups succeed and id is left at
    // R.id.editTextTitle. getResourceName then turns it into a package:id/editTextTitle string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
