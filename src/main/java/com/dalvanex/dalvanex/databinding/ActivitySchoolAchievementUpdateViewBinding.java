/*
 * Binds the activity_school_achievement_update_view layout. It holds a ConstraintLayout root and
 * the views found under it by id: two buttons, two text inputs, an image view, a progress bar and
 * three text views. inflate builds the tree from the layout and sends its root to bind. bind looks
 * up the nine children in order and either returns a binding that holds them all or throws a
 * NullPointerException naming the first id it could not find. The root itself is kept twice,
 * privately for getRoot() and publicly as main.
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

public final class ActivitySchoolAchievementUpdateViewBinding implements ViewBinding {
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
  public final ImageView ivActivityImage;

  /**
   * This is the root itself, not a looked-up child, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * The layout id for this view is progress_bar, not progressBar, and bind looks it up by
   * R.id.progress_bar.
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
   * Private, so an instance exists only once bind has found all nine children.
   */
  private ActivitySchoolAchievementUpdateViewBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivitySchoolAchievementUpdateViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolAchievementUpdateViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and the
    // addView below attaches the view. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_school_achievement_update_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolAchievementUpdateViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // The lookups follow field order, so when several views are missing, only the earliest one
      // in this order is reported.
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

      // The root needs no lookup. The cast throws a ClassCastException if it is not a
      // ConstraintLayout, and this happens before progress_bar and the later ids are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // For example, if the first five children are found but progress_bar is not, id holds
      // R.id.progress_bar at the break and the last three views are never searched.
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

      // The arguments must follow the constructor's parameter order. The two Buttons, the two
      // EditTexts and the three trailing TextViews share types, so swapping any of them would
      // still compile but bind the wrong view to a field.
      return new ActivitySchoolAchievementUpdateViewBinding((ConstraintLayout) rootView,
          buttonAttachFile, buttonProceedToPublish, editTextDescription, editTextTitle,
          ivActivityImage, main, progressBar, textViewFileName, textViewFileUploadProgress,
          upLoadFileLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown on purpose rather than from a dereference. The message gives the resource name, e.g.
    // com.dalvanex.dalvanex:id/progress_bar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
