/*
 * Binds the fragment_school_add layout, a ConstraintLayout root holding eleven Buttons and three
 * CardViews, each held in a final public field. The inflate overloads create the view tree and
 * pass its root to bind. bind looks the fourteen children up one at a time in a fixed order and
 * either passes all of them to the private constructor or throws a NullPointerException naming the
 * first id it could not find. A binding that exists therefore has every field set.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class FragmentSchoolAddBinding implements ViewBinding {
  /**
   * Returned by getRoot; the children in the other fields all sit below this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAddAbout;

  @NonNull
  public final Button buttonAddContact;

  @NonNull
  public final Button buttonAddCourse;

  @NonNull
  public final Button buttonAddFacility;

  @NonNull
  public final Button buttonAddJobRole;

  @NonNull
  public final Button buttonAddPermission;

  @NonNull
  public final Button buttonAddPrincipal;

  @NonNull
  public final Button buttonAddSlider;

  @NonNull
  public final Button buttonAddStaff;

  @NonNull
  public final Button buttonAddStudent;

  @NonNull
  public final Button buttonUserVerification;

  @NonNull
  public final CardView firstCardView;

  @NonNull
  public final CardView secondCardView;

  @NonNull
  public final CardView thirdCardView;

  /**
   * Private, so bind is the only caller; the views arrive already checked and are stored as they
   * are.
   */
  private FragmentSchoolAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAddAbout, @NonNull Button buttonAddContact,
      @NonNull Button buttonAddCourse, @NonNull Button buttonAddFacility,
      @NonNull Button buttonAddJobRole, @NonNull Button buttonAddPermission,
      @NonNull Button buttonAddPrincipal, @NonNull Button buttonAddSlider,
      @NonNull Button buttonAddStaff, @NonNull Button buttonAddStudent,
      @NonNull Button buttonUserVerification, @NonNull CardView firstCardView,
      @NonNull CardView secondCardView, @NonNull CardView thirdCardView) {
    this.rootView = rootView;
    this.buttonAddAbout = buttonAddAbout;
    this.buttonAddContact = buttonAddContact;
    this.buttonAddCourse = buttonAddCourse;
    this.buttonAddFacility = buttonAddFacility;
    this.buttonAddJobRole = buttonAddJobRole;
    this.buttonAddPermission = buttonAddPermission;
    this.buttonAddPrincipal = buttonAddPrincipal;
    this.buttonAddSlider = buttonAddSlider;
    this.buttonAddStaff = buttonAddStaff;
    this.buttonAddStudent = buttonAddStudent;
    this.buttonUserVerification = buttonUserVerification;
    this.firstCardView = firstCardView;
    this.secondCardView = secondCardView;
    this.thirdCardView = thirdCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach, so the root gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater never attaches; the parent, when given, only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_school_add, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolAddBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      // Only the first gap is reported: if buttonAddSlider is absent, the seven buttons before it
      // are found, id stays R.id.buttonAddSlider, and the six lookups after it never run.
      id = R.id.buttonAddAbout;
      Button buttonAddAbout = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddAbout == null) {
        break missingId;
      }

      id = R.id.buttonAddContact;
      Button buttonAddContact = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddContact == null) {
        break missingId;
      }

      id = R.id.buttonAddCourse;
      Button buttonAddCourse = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddCourse == null) {
        break missingId;
      }

      id = R.id.buttonAddFacility;
      Button buttonAddFacility = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddFacility == null) {
        break missingId;
      }

      id = R.id.buttonAddJobRole;
      Button buttonAddJobRole = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddJobRole == null) {
        break missingId;
      }

      id = R.id.buttonAddPermission;
      Button buttonAddPermission = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddPermission == null) {
        break missingId;
      }

      id = R.id.buttonAddPrincipal;
      Button buttonAddPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddPrincipal == null) {
        break missingId;
      }

      id = R.id.buttonAddSlider;
      Button buttonAddSlider = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddSlider == null) {
        break missingId;
      }

      id = R.id.buttonAddStaff;
      Button buttonAddStaff = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddStaff == null) {
        break missingId;
      }

      id = R.id.buttonAddStudent;
      Button buttonAddStudent = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddStudent == null) {
        break missingId;
      }

      id = R.id.buttonUserVerification;
      Button buttonUserVerification = ViewBindings.findChildViewById(rootView, id);
      if (buttonUserVerification == null) {
        break missingId;
      }

      // The CardView lookups come last, so a missing button is reported ahead of a missing card
      // when both are absent.
      id = R.id.firstCardView;
      CardView firstCardView = ViewBindings.findChildViewById(rootView, id);
      if (firstCardView == null) {
        break missingId;
      }

      id = R.id.secondCardView;
      CardView secondCardView = ViewBindings.findChildViewById(rootView, id);
      if (secondCardView == null) {
        break missingId;
      }

      id = R.id.thirdCardView;
      CardView thirdCardView = ViewBindings.findChildViewById(rootView, id);
      if (thirdCardView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails with a ClassCastException even
      // after all fourteen children were found.
      return new FragmentSchoolAddBinding((ConstraintLayout) rootView, buttonAddAbout,
          buttonAddContact, buttonAddCourse, buttonAddFacility, buttonAddJobRole,
          buttonAddPermission, buttonAddPrincipal, buttonAddSlider, buttonAddStaff, buttonAddStudent,
          buttonUserVerification, firstCardView, secondCardView, thirdCardView);
    }
    // Reached only through a break; the id is turned into its resource name so the message can be
    // matched to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
