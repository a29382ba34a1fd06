/*
 * Binds the staff item layout's views to typed fields so callers reach the check box, the profile
 * image and four text views without repeated lookups. Callers either inflate the layout through
 * one of the inflate methods, which ends in bind, or pass an already inflated root straight to
 * bind. bind resolves each child view once, and the instance keeps only those references and the
 * root.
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

public final class SchoolVerifyUpdateStaffItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBoxVerify;

  @NonNull
  public final ImageView imageViewProfile;

  @NonNull
  public final TextView textViewEmail;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPhone;

  @NonNull
  public final TextView textViewPosition;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private SchoolVerifyUpdateStaffItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBoxVerify, @NonNull ImageView imageViewProfile,
      @NonNull TextView textViewEmail, @NonNull TextView textViewName,
      @NonNull TextView textViewPhone, @NonNull TextView textViewPosition) {
    this.rootView = rootView;
    this.checkBoxVerify = checkBoxVerify;
    this.imageViewProfile = imageViewProfile;
    this.textViewEmail = textViewEmail;
    this.textViewName = textViewName;
    this.textViewPhone = textViewPhone;
    this.textViewPosition = textViewPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolVerifyUpdateStaffItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolVerifyUpdateStaffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because attaching there would make inflate return
    // the parent instead of this layout's root; parent is still passed so the root gets layout
    // params from it.
    View root = inflater.inflate(R.layout.school_verify_update_staff_item, parent, false);
    // Attachment is done by hand here, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolVerifyUpdateStaffItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this block on the first missing view, leaving id set to that
    // view's id. Example: if textViewEmail is absent, the first two lookups succeed, id becomes
    // R.id.textViewEmail, and the error below names it.
    missingId: {
      id = R.id.checkBoxVerify;
      CheckBox checkBoxVerify = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxVerify == null) {
        break missingId;
      }

      id = R.id.imageViewProfile;
      ImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.textViewEmail;
      TextView textViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmail == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewPhone;
      TextView textViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhone == null) {
        break missingId;
      }

      id = R.id.textViewPosition;
      TextView textViewPosition = ViewBindings.findChildViewById(rootView, id);
      if (textViewPosition == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed root is not a LinearLayout.
      return new SchoolVerifyUpdateStaffItemBinding((LinearLayout) rootView, checkBoxVerify,
          imageViewProfile, textViewEmail, textViewName, textViewPhone, textViewPosition);
    }
    // Reached only after a break; converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
