/*
 * Binds the student item layout's views to typed fields: a check box, an edit icon, a profile
 * image and four text views. Either inflate method creates the layout and passes its root to bind,
 * or a caller passes an inflated root to bind directly. bind looks each view up once, in field
 * order, and the instance holds nothing beyond those references and the root.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class SchoolVerifyUpdateStudentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBoxVerify;

  @NonNull
  public final ImageView iconEdit;

  @NonNull
  public final ImageView imageViewProfile;

  @NonNull
  public final TextView textViewClassGrade;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPhoneNumber;

  @NonNull
  public final TextView textViewSection;

  /**
   * Reached only from bind, so every argument has already been checked for null.
   */
  private SchoolVerifyUpdateStudentItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBoxVerify, @NonNull ImageView iconEdit,
      @NonNull ImageView imageViewProfile, @NonNull TextView textViewClassGrade,
      @NonNull TextView textViewName, @NonNull TextView textViewPhoneNumber,
      @NonNull TextView textViewSection) {
    this.rootView = rootView;
    this.checkBoxVerify = checkBoxVerify;
    this.iconEdit = iconEdit;
    this.imageViewProfile = imageViewProfile;
    this.textViewClassGrade = textViewClassGrade;
    this.textViewName = textViewName;
    this.textViewPhoneNumber = textViewPhoneNumber;
    this.textViewSection = textViewSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolVerifyUpdateStudentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolVerifyUpdateStudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than the parent;
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.school_verify_update_student_item, parent, false);
    // A true flag with a null parent fails at addView, so callers who attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolVerifyUpdateStudentItemBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up so the error path can report which view was
    // missing.
    int id;
    // Lookups run in a fixed order and the first missing one exits the block. Example: with
    // checkBoxVerify, iconEdit and imageViewProfile present but textViewClassGrade missing, id is
    // R.id.textViewClassGrade on exit.
    missingId: {
      id = R.id.checkBoxVerify;
      CheckBox checkBoxVerify = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxVerify == null) {
        break missingId;
      }

      id = R.id.iconEdit;
      ImageView iconEdit = ViewBindings.findChildViewById(rootView, id);
      if (iconEdit == null) {
        break missingId;
      }

      id = R.id.imageViewProfile;
      ImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.textViewClassGrade;
      TextView textViewClassGrade = ViewBindings.findChildViewById(rootView, id);
      if (textViewClassGrade == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewPhoneNumber;
      TextView textViewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textViewSection;
      TextView textViewSection = ViewBindings.findChildViewById(rootView, id);
      if (textViewSection == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new SchoolVerifyUpdateStudentItemBinding((LinearLayout) rootView, checkBoxVerify,
          iconEdit, imageViewProfile, textViewClassGrade, textViewName, textViewPhoneNumber,
          textViewSection);
    }
    // Only reached through a break; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
