/*
 * Wraps the view tree of the fragment_school_activity_add layout in one object with a final field
 * for each of its nine required child views under a ConstraintLayout root. The inflate overloads
 * build the tree from the layout resource and pass its root to bind. bind finds each child by id,
 * stops at the first one absent, and only when all nine are found hands them to the private
 * constructor. Callers therefore get either a binding whose fields are all non-null or a
 * NullPointerException naming the missing id.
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

public final class FragmentSchoolActivityAddBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it so the caller can show it or add it to a
   * container.
   */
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
   * Filled from the view with id progress_bar, so the field name and the layout id differ.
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
   * Private so that bind is the only way to build one; it stores the views it is given and runs no
   * checks of its own.
   */
  private FragmentSchoolActivityAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAttachFile, @NonNull Button buttonProceedToPublish,
      @NonNull EditText editTextDescription, @NonNull EditText editTextTitle,
      @NonNull ImageView ivActivityImage, @NonNull ProgressBar progressBar,
      @NonNull TextView textViewFileName, @NonNull TextView textViewFileUploadProgress,
      @NonNull TextView upLoadFileLabel) {
    this.rootView = rootView;
    this.buttonAttachFile = buttonAttachFile;
    this.buttonProceedToPublish = buttonProceedToPublish;
    this.editTextDescription = editTextDescription;
    this.editTextTitle = editTextTitle;
    this.ivActivityImage = ivActivityImage;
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
  public static FragmentSchoolActivityAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without parent layout params and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolActivityAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, when given, only supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.fragment_school_activity_add, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolActivityAddBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.buttonAttachFile;
      // Lookups run in a fixed order: if editTextTitle is absent, the two buttons and
      // editTextDescription are found first, the break leaves id as R.id.editTextTitle, and the
      // last five are never searched.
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

      // The cast needs the root to be a ConstraintLayout; any other view type fails here with a
      // ClassCastException, after every child was found.
      return new FragmentSchoolActivityAddBinding((ConstraintLayout) rootView, buttonAttachFile,
          buttonProceedToPublish, editTextDescription, editTextTitle, ivActivityImage, progressBar,
          textViewFileName, textViewFileUploadProgress, upLoadFileLabel);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the message
    // shows a layout id, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
