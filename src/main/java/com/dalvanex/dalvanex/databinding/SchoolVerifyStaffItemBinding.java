/*
 * Binds the school_verify_staff_item layout, giving typed fields for a verify CheckBox, a profile
 * ImageView, name, position and father-name TextViews, and two LinearLayouts. Both inflate
 * overloads create the view and then call bind, which looks up all seven children under the
 * LinearLayout root. Because the fields are final and set only by the private constructor, a
 * binding either has every view or is never created.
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

public final class SchoolVerifyStaffItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout FatherNameLayout;

  @NonNull
  public final CheckBox checkBoxVerify;

  @NonNull
  public final ImageView imageViewProfile;

  @NonNull
  public final LinearLayout positionLayout;

  @NonNull
  public final TextView positionTextView;

  @NonNull
  public final TextView profileStudentFatherName;

  @NonNull
  public final TextView textViewName;

  private SchoolVerifyStaffItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout FatherNameLayout, @NonNull CheckBox checkBoxVerify,
      @NonNull ImageView imageViewProfile, @NonNull LinearLayout positionLayout,
      @NonNull TextView positionTextView, @NonNull TextView profileStudentFatherName,
      @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.FatherNameLayout = FatherNameLayout;
    this.checkBoxVerify = checkBoxVerify;
    this.imageViewProfile = imageViewProfile;
    this.positionLayout = positionLayout;
    this.positionTextView = positionTextView;
    this.profileStudentFatherName = profileStudentFatherName;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolVerifyStaffItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolVerifyStaffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so bind always gets the item's own
    // root; a true attachToParent with a null parent is not allowed.
    View root = inflater.inflate(R.layout.school_verify_staff_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolVerifyStaffItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in the order of the fields; each sets id first, so the exception names the
    // earliest missing view, e.g. a layout lacking positionLayout and textViewName reports
    // positionLayout.
    missingId: {
      id = R.id.FatherNameLayout;
      // findChildViewById returns whatever view has the ID, and assigning it to a LinearLayout
      // local casts it, so a view of another type with this ID throws ClassCastException rather
      // than taking the null path.
      LinearLayout FatherNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (FatherNameLayout == null) {
        break missingId;
      }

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

      id = R.id.positionLayout;
      LinearLayout positionLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionLayout == null) {
        break missingId;
      }

      id = R.id.positionTextView;
      TextView positionTextView = ViewBindings.findChildViewById(rootView, id);
      if (positionTextView == null) {
        break missingId;
      }

      id = R.id.profileStudentFatherName;
      TextView profileStudentFatherName = ViewBindings.findChildViewById(rootView, id);
      if (profileStudentFatherName == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root itself must be a LinearLayout
      // or the cast throws ClassCastException.
      return new SchoolVerifyStaffItemBinding((LinearLayout) rootView, FatherNameLayout,
          checkBoxVerify, imageViewProfile, positionLayout, positionTextView,
          profileStudentFatherName, textViewName);
    }
    // Reached only by a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
