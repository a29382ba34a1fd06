/*
 * Gives the email verification screen typed access to its seven views: the verifyEmail and
 * verifyOtp fields, verifyBtn, verifyResend, progressBar, subError and successMsg. inflate creates
 * the tree without attaching it and passes the root to bind. bind looks up each view in turn and
 * builds the holder only when all are present; otherwise it throws NullPointerException naming the
 * first missing id.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

/**
 * Holds the views of activity_email_verify. The root is a ScrollView without an id, and all seven
 * views below it are required.
 */
public final class ActivityEmailVerifyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * progressBar and sub_error are ids that activity_login also uses; each binding searches only
   * beneath its own root, so the two layouts never mix.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subError;

  @NonNull
  public final TextView successMsg;

  @NonNull
  public final Button verifyBtn;

  @NonNull
  public final EditText verifyEmail;

  @NonNull
  public final EditText verifyOtp;

  @NonNull
  public final TextView verifyResend;

  /**
   * Private, so every argument has already been checked non-null by bind, the only caller.
   */
  private ActivityEmailVerifyBinding(@NonNull ScrollView rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView subError, @NonNull TextView successMsg, @NonNull Button verifyBtn,
      @NonNull EditText verifyEmail, @NonNull EditText verifyOtp, @NonNull TextView verifyResend) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.subError = subError;
    this.successMsg = successMsg;
    this.verifyBtn = verifyBtn;
    this.verifyEmail = verifyEmail;
    this.verifyOtp = verifyOtp;
    this.verifyResend = verifyResend;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives the root no layout params from a container and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the returned view is the layout root that bind and
    // its ScrollView cast expect; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_email_verify, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailVerifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The id is sub_error while the field is subError: the underscore is dropped and the next
      // letter capitalised.
      id = R.id.sub_error;
      TextView subError = ViewBindings.findChildViewById(rootView, id);
      if (subError == null) {
        break missingId;
      }

      id = R.id.successMsg;
      TextView successMsg = ViewBindings.findChildViewById(rootView, id);
      if (successMsg == null) {
        break missingId;
      }

      id = R.id.verifyBtn;
      Button verifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtn == null) {
        break missingId;
      }

      id = R.id.verifyEmail;
      EditText verifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmail == null) {
        break missingId;
      }

      id = R.id.verifyOtp;
      EditText verifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (verifyOtp == null) {
        break missingId;
      }

      id = R.id.verifyResend;
      TextView verifyResend = ViewBindings.findChildViewById(rootView, id);
      if (verifyResend == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView, which is checked only after all
      // seven lookups succeed.
      return new ActivityEmailVerifyBinding((ScrollView) rootView, progressBar, subError,
          successMsg, verifyBtn, verifyEmail, verifyOtp, verifyResend);
    }
    // For example, a missing verifyOtp leaves id at R.id.verifyOtp, so the message ends in
    // id/verifyOtp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
