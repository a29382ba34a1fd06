/*
 * Gives the login screen typed access to its nine views: logEmail and logPassword, passwordSwitch,
 * the logBtn and logGoogle buttons, the logForgot and logRegsiter texts, progressBar and subError.
 * inflate creates the tree unattached and hands its root to bind. bind resolves the ids in field
 * order and builds the holder only when all nine are found; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

/**
 * Holds the views of activity_login. The root is a ScrollView without an id, and all nine views
 * below it are required.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button logBtn;

  @NonNull
  public final EditText logEmail;

  @NonNull
  public final TextView logForgot;

  @NonNull
  public final Button logGoogle;

  @NonNull
  public final EditText logPassword;

  /**
   * Spelled logRegsiter to match R.id.logRegsiter, the id bind looks up for it; readers of the
   * field must use the same spelling.
   */
  @NonNull
  public final TextView logRegsiter;

  /**
   * The framework android.widget.Switch, not an AppCompat or Material switch.
   */
  @NonNull
  public final Switch passwordSwitch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subError;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull Button logBtn,
      @NonNull EditText logEmail, @NonNull TextView logForgot, @NonNull Button logGoogle,
      @NonNull EditText logPassword, @NonNull TextView logRegsiter, @NonNull Switch passwordSwitch,
      @NonNull ProgressBar progressBar, @NonNull TextView subError) {
    this.rootView = rootView;
    this.logBtn = logBtn;
    this.logEmail = logEmail;
    this.logForgot = logForgot;
    this.logGoogle = logGoogle;
    this.logPassword = logPassword;
    this.logRegsiter = logRegsiter;
    this.passwordSwitch = passwordSwitch;
    this.progressBar = progressBar;
    this.subError = subError;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives the root no layout params from a container and leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root rather than parent, which bind needs for its
    // ScrollView cast.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.logBtn;
      Button logBtn = ViewBindings.findChildViewById(rootView, id);
      if (logBtn == null) {
        break missingId;
      }

      id = R.id.logEmail;
      EditText logEmail = ViewBindings.findChildViewById(rootView, id);
      if (logEmail == null) {
        break missingId;
      }

      id = R.id.logForgot;
      TextView logForgot = ViewBindings.findChildViewById(rootView, id);
      if (logForgot == null) {
        break missingId;
      }

      id = R.id.logGoogle;
      Button logGoogle = ViewBindings.findChildViewById(rootView, id);
      if (logGoogle == null) {
        break missingId;
      }

      id = R.id.logPassword;
      EditText logPassword = ViewBindings.findChildViewById(rootView, id);
      if (logPassword == null) {
        break missingId;
      }

      id = R.id.logRegsiter;
      TextView logRegsiter = ViewBindings.findChildViewById(rootView, id);
      if (logRegsiter == null) {
        break missingId;
      }

      id = R.id.passwordSwitch;
      Switch passwordSwitch = ViewBindings.findChildViewById(rootView, id);
      if (passwordSwitch == null) {
        break missingId;
      }

      // progressBar and sub_error are also ids in activity_email_verify; this lookup searches only
      // beneath rootView, so the other layout does not interfere.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sub_error;
      TextView subError = ViewBindings.findChildViewById(rootView, id);
      if (subError == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all nine lookups pass, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityLoginBinding((ScrollView) rootView, logBtn, logEmail, logForgot, logGoogle,
          logPassword, logRegsiter, passwordSwitch, progressBar, subError);
    }
    // For example, a missing logGoogle gives a message ending in id/logGoogle, since
    // getResourceName returns the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
