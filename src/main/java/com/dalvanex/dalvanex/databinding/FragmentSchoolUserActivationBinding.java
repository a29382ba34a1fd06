/*
 * Binds the fragment_school_user_activation layout and gives typed access to three buttons, one
 * each for principal, student and teacher. inflate builds the view tree under an optional parent
 * and calls bind. bind resolves the buttons in that order and either returns a binding with all
 * three set or throws a NullPointerException that names the first id it could not find. All fields
 * are final and are set once in the private constructor.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class FragmentSchoolUserActivationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button applyPrincipalButton;

  @NonNull
  public final Button applyStudentButton;

  @NonNull
  public final Button applyTeacherButton;

  private FragmentSchoolUserActivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button applyPrincipalButton, @NonNull Button applyStudentButton,
      @NonNull Button applyTeacherButton) {
    this.rootView = rootView;
    this.applyPrincipalButton = applyPrincipalButton;
    this.applyStudentButton = applyStudentButton;
    this.applyTeacherButton = applyTeacherButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolUserActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolUserActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params for the root from that container, even
    // though it is not attached here; the addView below does the attach.
    View root = inflater.inflate(R.layout.fragment_school_user_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolUserActivationBinding bind(@NonNull View rootView) {
    int id;
    // For example, if applyStudentButton is absent, the principal lookup succeeds, the student
    // lookup breaks with id set to R.id.applyStudentButton, and applyTeacherButton is never
    // searched for.
    missingId: {
      id = R.id.applyPrincipalButton;
      Button applyPrincipalButton = ViewBindings.findChildViewById(rootView, id);
      if (applyPrincipalButton == null) {
        break missingId;
      }

      id = R.id.applyStudentButton;
      Button applyStudentButton = ViewBindings.findChildViewById(rootView, id);
      if (applyStudentButton == null) {
        break missingId;
      }

      id = R.id.applyTeacherButton;
      Button applyTeacherButton = ViewBindings.findChildViewById(rootView, id);
      if (applyTeacherButton == null) {
        break missingId;
      }

      return new FragmentSchoolUserActivationBinding((ConstraintLayout) rootView,
          applyPrincipalButton, applyStudentButton, applyTeacherButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
