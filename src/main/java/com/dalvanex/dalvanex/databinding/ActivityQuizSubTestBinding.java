/*
 * Wraps the activity_quiz_sub_test layout in a typed binding whose fields are its eleven required
 * child views, among them four option text views, a Button and a testError text view. inflate
 * creates the tree without letting the inflater attach it, adds it to parent if asked, and
 * delegates to bind. bind checks that the root is a ConstraintLayout and finds each child by id in
 * declaration order. It either returns a fully populated binding or throws NullPointerException
 * for the first id it could not find.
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
 * Instances exist only through bind, since the constructor is private, and the fields never change
 * after construction.
 */
public final class ActivityQuizSubTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as the private rootView field.
   */
  @NonNull
  public final ConstraintLayout main;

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

  /**
   * Found by id like the others; bind enforces the Button type at its assignment, so a different
   * widget with this id throws ClassCastException.
   */
  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView testError;

  @NonNull
  public final TextView timerIndicatorTextview;

  private ActivityQuizSubTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull TextView option1TextView,
      @NonNull TextView option2TextView, @NonNull TextView option3TextView,
      @NonNull TextView option4TextView, @NonNull TextView questionIndicatorTextview,
      @NonNull LinearProgressIndicator questionProgressIndicator,
      @NonNull TextView questionTextView, @NonNull RelativeLayout relativeLayout,
      @NonNull Button submitButton, @NonNull TextView testError,
      @NonNull TextView timerIndicatorTextview) {
    this.rootView = rootView;
    this.main = main;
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
    // Hands back the root given to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityQuizSubTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizSubTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root; with true it would return parent,
    // which is not the view bind expects.
    View root = inflater.inflate(R.layout.activity_quiz_sub_test, parent, false);
    // parent is only touched when attaching, so it may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizSubTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup leave with break missingId, skipping the return and
    // reaching the exception code below it.
    missingId: {
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Each lookup records its id first. If option3TextView is missing, id keeps
      // R.id.option3TextView and the lookups after it never run.
      id = R.id.option1TextView;
      // Returns null when no view beneath the root carries the id, which triggers the break just
      // below.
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

      // Only reached when every lookup found its view, so the binding never holds a null field.
      return new ActivityQuizSubTestBinding((ConstraintLayout) rootView, main, option1TextView,
          option2TextView, option3TextView, option4TextView, questionIndicatorTextview,
          questionProgressIndicator, questionTextView, relativeLayout, submitButton, testError,
          timerIndicatorTextview);
    }
    // The message carries the full resource name. For example, a missing testError gives
    // "com.dalvanex.dalvanex:id/testError".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, and so from both inflate overloads; by then inflate may already have added
    // the root to parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
