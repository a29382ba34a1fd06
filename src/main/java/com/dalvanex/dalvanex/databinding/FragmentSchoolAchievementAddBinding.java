/*
 * Binds the fragment_school_achievement_add layout, a ConstraintLayout root with nine required
 * child views, to typed public fields: two buttons, two edit texts, an image, a progress bar and
 * three text views. Both inflate overloads build the tree and pass it to bind. bind looks up every
 * child in a fixed order and stops at the first one that is absent. A binding is therefore created
 * only when all nine exist, and callers never see a partly filled instance.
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

public final class FragmentSchoolAchievementAddBinding implements ViewBinding {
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

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewFileName;

  @NonNull
  public final TextView textViewFileUploadProgress;

  @NonNull
  public final TextView upLoadFileLabel;

  /**
   * The constructor is private and called only from bind after all nine lookups succeed. Its
   * parameter order must match the argument order in bind's return statement, because several
   * parameters share the same type and a swap would still compile.
   */
  private FragmentSchoolAchievementAddBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSchoolAchievementAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolAchievementAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for layout params but left detached. It is attached
    // below only when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_school_achievement_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolAchievementAddBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name.
    int id;
    // Every lookup sets id before searching, and a null result breaks out of this block. For
    // example, if buttonAttachFile and buttonProceedToPublish exist but editTextDescription does
    // not, the break happens with id equal to R.id.editTextDescription, and the remaining six
    // lookups are skipped.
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

      // This lookup uses the resource ID progress_bar, while the field it fills is named
      // progressBar.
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new FragmentSchoolAchievementAddBinding((ConstraintLayout) rootView, buttonAttachFile,
          buttonProceedToPublish, editTextDescription, editTextTitle, ivActivityImage, progressBar,
          textViewFileName, textViewFileUploadProgress, upLoadFileLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: "Missing required view with ID:
    // com.dalvanex.dalvanex:id/buttonAttachFile".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
