/*
 * Binds the school_verify_student_item layout under a ConstraintLayout root, exposing ten typed
 * children: a verify CheckBox, a profile ImageView, name, class, section, roll and father-name
 * TextViews, and three LinearLayouts. The inflate overloads build the view and delegate to bind,
 * which resolves every child before calling the private constructor. No field is ever reassigned,
 * so the references fixed at construction stay the same for the binding's life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class SchoolVerifyStudentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout FatherNameLayout;

  @NonNull
  public final CheckBox checkBoxVerify;

  @NonNull
  public final LinearLayout classNameLayout;

  @NonNull
  public final ImageView imageViewProfile;

  @NonNull
  public final TextView profileStudentClass;

  @NonNull
  public final TextView profileStudentFatherName;

  @NonNull
  public final TextView profileStudentRoll;

  @NonNull
  public final TextView profileStudentSection;

  @NonNull
  public final LinearLayout rollNumberLayout;

  @NonNull
  public final TextView textViewName;

  /**
   * Private, so instances come only from bind, which passes non-null views for all ten parameters
   * in field order.
   */
  private SchoolVerifyStudentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout FatherNameLayout, @NonNull CheckBox checkBoxVerify,
      @NonNull LinearLayout classNameLayout, @NonNull ImageView imageViewProfile,
      @NonNull TextView profileStudentClass, @NonNull TextView profileStudentFatherName,
      @NonNull TextView profileStudentRoll, @NonNull TextView profileStudentSection,
      @NonNull LinearLayout rollNumberLayout, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.FatherNameLayout = FatherNameLayout;
    this.checkBoxVerify = checkBoxVerify;
    this.classNameLayout = classNameLayout;
    this.imageViewProfile = imageViewProfile;
    this.profileStudentClass = profileStudentClass;
    this.profileStudentFatherName = profileStudentFatherName;
    this.profileStudentRoll = profileStudentRoll;
    this.profileStudentSection = profileStudentSection;
    this.rollNumberLayout = rollNumberLayout;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolVerifyStudentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the inflater has no parent
    // to create layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolVerifyStudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView afterwards keeps root as the item rather than
    // parent, which bind needs in order to cast it; parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.school_verify_student_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolVerifyStudentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups run in field order, each writing id first; a layout with the CheckBox missing
    // but everything else present throws naming checkBoxVerify, and the lookups after it never
    // run.
    missingId: {
      id = R.id.FatherNameLayout;
      // The generic return is cast to the local's type, so a view with this ID that is not a
      // LinearLayout throws ClassCastException instead of breaking out.
      LinearLayout FatherNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (FatherNameLayout == null) {
        break missingId;
      }

      id = R.id.checkBoxVerify;
      CheckBox checkBoxVerify = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxVerify == null) {
        break missingId;
      }

      id = R.id.classNameLayout;
      LinearLayout classNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (classNameLayout == null) {
        break missingId;
      }

      id = R.id.imageViewProfile;
      ImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.profileStudentClass;
      TextView profileStudentClass = ViewBindings.findChildViewById(rootView, id);
      if (profileStudentClass == null) {
        break missingId;
      }

      id = R.id.profileStudentFatherName;
      TextView profileStudentFatherName = ViewBindings.findChildViewById(rootView, id);
      if (profileStudentFatherName == null) {
        break missingId;
      }

      id = R.id.profileStudentRoll;
      TextView profileStudentRoll = ViewBindings.findChildViewById(rootView, id);
      if (profileStudentRoll == null) {
        break missingId;
      }

      id = R.id.profileStudentSection;
      TextView profileStudentSection = ViewBindings.findChildViewById(rootView, id);
      if (profileStudentSection == null) {
        break missingId;
      }

      id = R.id.rollNumberLayout;
      LinearLayout rollNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (rollNumberLayout == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // Reaching here means all ten lookups returned non-null; the root cast throws
      // ClassCastException unless the root is a ConstraintLayout.
      return new SchoolVerifyStudentItemBinding((ConstraintLayout) rootView, FatherNameLayout,
          checkBoxVerify, classNameLayout, imageViewProfile, profileStudentClass,
          profileStudentFatherName, profileStudentRoll, profileStudentSection, rollNumberLayout,
          textViewName);
    }
    // Only reachable through a break, so id holds the missing view's ID and getResourceName gives
    // its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
