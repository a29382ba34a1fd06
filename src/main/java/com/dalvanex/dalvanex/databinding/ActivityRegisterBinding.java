/*
 * Binds the activity_register layout. It holds a ConstraintLayout root and the views found under
 * it by id: text inputs, two switches, a radio group with two radio buttons, a button, a progress
 * bar and several text views. inflate builds the view tree from the layout and passes its root to
 * bind. bind looks up each child in a fixed order and either returns a binding holding all of them
 * or throws for the first id it does not find. The instance holds only references, and callers
 * reach the views through the public fields.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final Switch confirmPasswordSwitch;

  @NonNull
  public final RadioButton femaleRadioButton;

  @NonNull
  public final RadioGroup genderRadioGroup;

  /**
   * This is not a looked-up child: bind sets it to the root itself, so main and rootView are the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RadioButton maleRadioButton;

  @NonNull
  public final Switch passwordSwitch;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button regBtn;

  @NonNull
  public final EditText regConfirm;

  @NonNull
  public final EditText regEmail;

  @NonNull
  public final EditText regFirst;

  @NonNull
  public final TextView regGender;

  @NonNull
  public final EditText regLast;

  @NonNull
  public final TextView regLogin;

  @NonNull
  public final EditText regPassword;

  /**
   * It is looked up by R.id.sub_error, the one snake_case id in this layout, while the field takes
   * its camel-case form.
   */
  @NonNull
  public final TextView subError;

  /**
   * Private, and bind is its only caller, so each of the eighteen public fields is non-null once
   * an instance exists.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogo,
      @NonNull Switch confirmPasswordSwitch, @NonNull RadioButton femaleRadioButton,
      @NonNull RadioGroup genderRadioGroup, @NonNull ConstraintLayout main,
      @NonNull RadioButton maleRadioButton, @NonNull Switch passwordSwitch,
      @NonNull TextView privacy, @NonNull ProgressBar progressBar, @NonNull Button regBtn,
      @NonNull EditText regConfirm, @NonNull EditText regEmail, @NonNull EditText regFirst,
      @NonNull TextView regGender, @NonNull EditText regLast, @NonNull TextView regLogin,
      @NonNull EditText regPassword, @NonNull TextView subError) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.confirmPasswordSwitch = confirmPasswordSwitch;
    this.femaleRadioButton = femaleRadioButton;
    this.genderRadioGroup = genderRadioGroup;
    this.main = main;
    this.maleRadioButton = maleRadioButton;
    this.passwordSwitch = passwordSwitch;
    this.privacy = privacy;
    this.progressBar = progressBar;
    this.regBtn = regBtn;
    this.regConfirm = regConfirm;
    this.regEmail = regEmail;
    this.regFirst = regFirst;
    this.regGender = regGender;
    this.regLast = regLast;
    this.regLogin = regLogin;
    this.regPassword = regPassword;
    this.subError = subError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied, because there is no
    // parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the parent only supplies layout params
    // and the addView below does the attaching. attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // The 17 lookups run in field order, and the earliest missing view is reported. For example,
      // with regEmail and sub_error both absent, the break happens at regEmail and sub_error is
      // never looked up.
      id = R.id.appLogo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.confirmPasswordSwitch;
      Switch confirmPasswordSwitch = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordSwitch == null) {
        break missingId;
      }

      id = R.id.femaleRadioButton;
      RadioButton femaleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (femaleRadioButton == null) {
        break missingId;
      }

      id = R.id.genderRadioGroup;
      RadioGroup genderRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderRadioGroup == null) {
        break missingId;
      }

      // The root needs no lookup. The cast throws a ClassCastException if the layout root is not a
      // ConstraintLayout, and this happens before maleRadioButton or any later id is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.maleRadioButton;
      RadioButton maleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (maleRadioButton == null) {
        break missingId;
      }

      id = R.id.passwordSwitch;
      Switch passwordSwitch = ViewBindings.findChildViewById(rootView, id);
      if (passwordSwitch == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.regBtn;
      Button regBtn = ViewBindings.findChildViewById(rootView, id);
      if (regBtn == null) {
        break missingId;
      }

      id = R.id.regConfirm;
      EditText regConfirm = ViewBindings.findChildViewById(rootView, id);
      if (regConfirm == null) {
        break missingId;
      }

      id = R.id.regEmail;
      EditText regEmail = ViewBindings.findChildViewById(rootView, id);
      if (regEmail == null) {
        break missingId;
      }

      id = R.id.regFirst;
      EditText regFirst = ViewBindings.findChildViewById(rootView, id);
      if (regFirst == null) {
        break missingId;
      }

      id = R.id.regGender;
      TextView regGender = ViewBindings.findChildViewById(rootView, id);
      if (regGender == null) {
        break missingId;
      }

      id = R.id.regLast;
      EditText regLast = ViewBindings.findChildViewById(rootView, id);
      if (regLast == null) {
        break missingId;
      }

      id = R.id.regLogin;
      TextView regLogin = ViewBindings.findChildViewById(rootView, id);
      if (regLogin == null) {
        break missingId;
      }

      id = R.id.regPassword;
      EditText regPassword = ViewBindings.findChildViewById(rootView, id);
      if (regPassword == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all 17 ids resolved to views.
      id = R.id.sub_error;
      TextView subError = ViewBindings.findChildViewById(rootView, id);
      if (subError == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Neighbours often share a
      // type (EditText, TextView, RadioButton, Switch), so a swapped pair would still compile and
      // bind the wrong widget to a field.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, appLogo,
          confirmPasswordSwitch, femaleRadioButton, genderRadioGroup, main, maleRadioButton,
          passwordSwitch, privacy, progressBar, regBtn, regConfirm, regEmail, regFirst, regGender,
          regLast, regLogin, regPassword, subError);
    }
    // id holds the last value assigned before the break. For example, if every view through
    // regGender is found but regLast is not, the message names regLast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
