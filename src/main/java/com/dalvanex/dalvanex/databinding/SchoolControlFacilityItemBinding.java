/*
 * Binds the views of the school_control_facility_item layout, a CardView root with a CheckBox, two
 * TextViews and two ImageViews, to public final fields. The inflate overloads and direct calls to
 * bind all end in bind, which resolves all five children by id before constructing the instance. A
 * returned binding therefore always has every field set, and a layout lacking any of the ids fails
 * at bind time rather than later when a field is used.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class SchoolControlFacilityItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkBoxVerify;

  @NonNull
  public final TextView facilityDescriptionTextView;

  @NonNull
  public final ImageView facilityImageView;

  @NonNull
  public final TextView facilityNameTextView;

  @NonNull
  public final ImageView iconEdit;

  private SchoolControlFacilityItemBinding(@NonNull CardView rootView,
      @NonNull CheckBox checkBoxVerify, @NonNull TextView facilityDescriptionTextView,
      @NonNull ImageView facilityImageView, @NonNull TextView facilityNameTextView,
      @NonNull ImageView iconEdit) {
    this.rootView = rootView;
    this.checkBoxVerify = checkBoxVerify;
    this.facilityDescriptionTextView = facilityDescriptionTextView;
    this.facilityImageView = facilityImageView;
    this.facilityNameTextView = facilityNameTextView;
    this.iconEdit = iconEdit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolControlFacilityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are taken from a parent and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolControlFacilityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the call returns the inflated root itself; attaching is
    // done explicitly below when requested.
    View root = inflater.inflate(R.layout.school_control_facility_item, parent, false);
    // Calling with attachToParent true and a null parent ends in a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolControlFacilityItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, so when several ids are absent only the first, starting with
    // checkBoxVerify, is reported.
    missingId: {
      id = R.id.checkBoxVerify;
      CheckBox checkBoxVerify = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxVerify == null) {
        break missingId;
      }

      id = R.id.facilityDescriptionTextView;
      TextView facilityDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (facilityDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.facilityImageView;
      ImageView facilityImageView = ViewBindings.findChildViewById(rootView, id);
      if (facilityImageView == null) {
        break missingId;
      }

      id = R.id.facilityNameTextView;
      TextView facilityNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (facilityNameTextView == null) {
        break missingId;
      }

      id = R.id.iconEdit;
      ImageView iconEdit = ViewBindings.findChildViewById(rootView, id);
      if (iconEdit == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException unless the
      // layout root is a CardView.
      return new SchoolControlFacilityItemBinding((CardView) rootView, checkBoxVerify,
          facilityDescriptionTextView, facilityImageView, facilityNameTextView, iconEdit);
    }
    // Builds a readable name such as com.dalvanex.dalvanex:id/iconEdit from the failing id so the
    // exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
