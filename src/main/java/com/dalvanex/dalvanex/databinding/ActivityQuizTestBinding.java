/*
 * Provides typed fields for the eleven required child views of the activity_quiz_test layout,
 * including four option text views, a submit Button and a testError text view. inflate creates the
 * tree detached, adds it to parent if asked, and calls bind. bind looks each child up by id in a
 * fixed order and returns a binding only when all are present. Otherwise it throws
 * NullPointerException for the first missing id. The root is kept only in the private field, so
 * callers reach it through getRoot.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.dalvanex.dalvanex.R;

/**
 * Fields are final and are filled once by the private constructor, which only bind invokes.
 */
public final class ActivityQuizTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView option1TextView;

  @NonNull
  public final TextView option2TextView;

  @NonNull
  public final TextView option3TextView;

  @NonNull
  public final TextView option4TextView;

  @NonNull
  public final TextView questionIndicatorTextview;

  @NonNull
  public final LinearProgressIndicator questionProgressIndicator;

  @NonNull
  public final TextView questionTextView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView testError;

  @NonNull
  public final TextView timerIndicatorTextview;

  private ActivityQuizTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView option1TextView, @NonNull TextView option2TextView,
      @NonNull TextView option3TextView, @NonNull TextView option4TextView,
      @NonNull TextView questionIndicatorTextview,
      @NonNull LinearProgressIndicator questionProgressIndicator,
      @NonNull TextView questionTextView, @NonNull RelativeLayout relativeLayout,
      @NonNull Button submitButton, @NonNull TextView testError,
      @NonNull TextView timerIndicatorTextview) {
    this.rootView = rootView;
    this.option1TextView = option1TextView;
    this.option2TextView = option2TextView;
    this.option3TextView = option3TextView;
    this.option4TextView = option4TextView;
    this.questionIndicatorTextview = questionIndicatorTextview;
    this.questionProgressIndicator = questionProgressIndicator;
    this.questionTextView = questionTextView;
    this.relativeLayout = relativeLayout;
    this.submitButton = submitButton;
    this.testError = testError;
    this.timerIndicatorTextview = timerIndicatorTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityQuizTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so the root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the code below, so this call returns the layout's own root,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.activity_quiz_test, parent, false);
    if (attachToParent) {
      // Runs before bind. A null parent here throws NullPointerException, and if bind fails
      // afterwards the root stays added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The root's type is not checked at the start of this block; the ConstraintLayout cast happens
    // only in the final constructor call, after every child lookup has passed.
    missingId: {
      // Storing the id before each lookup means a break leaves id set to the failing one. For
      // example, a missing option4TextView stops the search there and testError is never looked
      // up.
      id = R.id.option1TextView;
      // A view found under this id but of another class fails with ClassCastException at the
      // assignment, not with the missing-view error.
      TextView option1TextView = ViewBindings.findChildViewById(rootView, id);
      if (option1TextView == null) {
        break missingId;
      }

      id = R.id.option2TextView;
      TextView option2TextView = ViewBindings.findChildViewById(rootView, id);
      if (option2TextView == null) {
        break missingId;
      }

      id = R.id.option3TextView;
      TextView option3TextView = ViewBindings.findChildViewById(rootView, id);
      if (option3TextView == null) {
        break missingId;
      }

      id = R.id.option4TextView;
      TextView option4TextView = ViewBindings.findChildViewById(rootView, id);
      if (option4TextView == null) {
        break missingId;
      }

      id = R.id.question_indicator_textview;
      TextView questionIndicatorTextview = ViewBindings.findChildViewById(rootView, id);
      if (questionIndicatorTextview == null) {
        break missingId;
      }

      id = R.id.question_progress_indicator;
      LinearProgressIndicator questionProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (questionProgressIndicator == null) {
        break missingId;
      }

      id = R.id.questionTextView;
      TextView questionTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionTextView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.testError;
      TextView testError = ViewBindings.findChildViewById(rootView, id);
      if (testError == null) {
        break missingId;
      }

      id = R.id.timer_indicator_textview;
      TextView timerIndicatorTextview = ViewBindings.findChildViewById(rootView, id);
      if (timerIndicatorTextview == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even though every
      // child was found.
      return new ActivityQuizTestBinding((ConstraintLayout) rootView, option1TextView,
          option2TextView, option3TextView, option4TextView, questionIndicatorTextview,
          questionProgressIndicator, questionTextView, relativeLayout, submitButton, testError,
          timerIndicatorTextview);
    }
    // For example, a missing submitButton gives
    // "com.dalvanex.dalvanex:id/submitButton".
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing required child ends bind with this NullPointerException, so bind never returns a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
