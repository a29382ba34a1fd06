/*
 * Binds the activity_quiz_daily_test layout, a ConstraintLayout root containing a question
 * TextView, four option TextViews, a question indicator, a LinearProgressIndicator, a
 * RelativeLayout, a submit Button and a timer indicator. inflate creates the view tree and hands
 * its root to bind. bind searches for the ten children by id, one after another, and passes them
 * with the root to the private constructor. Every field is final and non-null once construction
 * succeeds. The first child that cannot be found ends bind with a NullPointerException naming its
 * resource id.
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

public final class ActivityQuizDailyTestBinding implements ViewBinding {
  /**
   * This is the same object as main; this private copy is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  /**
   * option1TextView through option4TextView are four separate required views. Each needs its own
   * id in the layout, or bind fails.
   */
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

  /**
   * This is a Material Components progress indicator, looked up by the question_progress_indicator
   * id.
   */
  @NonNull
  public final LinearProgressIndicator questionProgressIndicator;

  @NonNull
  public final TextView questionTextView;

  /**
   * This field is bound by the id relativeLayout and is required like the others, even though it
   * is a container and not a leaf view.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView timerIndicatorTextview;

  /**
   * The constructor is private and takes the root plus eleven views, main included. It is only
   * called from bind after all ten lookups succeed.
   */
  private ActivityQuizDailyTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull TextView option1TextView,
      @NonNull TextView option2TextView, @NonNull TextView option3TextView,
      @NonNull TextView option4TextView, @NonNull TextView questionIndicatorTextview,
      @NonNull LinearProgressIndicator questionProgressIndicator,
      @NonNull TextView questionTextView, @NonNull RelativeLayout relativeLayout,
      @NonNull Button submitButton, @NonNull TextView timerIndicatorTextview) {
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
    this.timerIndicatorTextview = timerIndicatorTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizDailyTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizDailyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root and not the parent. The parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_quiz_daily_test, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizDailyTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the ten lookups assigns id first, so a break leaves id on the first absent view, and
    // later views are never searched. For example, if option1TextView and option2TextView are
    // found but option3TextView is missing, the exception names option3TextView and the remaining
    // seven lookups are skipped.
    missingId: {
      // The root doubles as main. A root that is not a ConstraintLayout throws ClassCastException
      // here, before any child is looked up.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.option1TextView;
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

      // This is the last lookup. Reaching the return below means every required child was found.
      id = R.id.timer_indicator_textview;
      TextView timerIndicatorTextview = ViewBindings.findChildViewById(rootView, id);
      if (timerIndicatorTextview == null) {
        break missingId;
      }

      return new ActivityQuizDailyTestBinding((ConstraintLayout) rootView, main, option1TextView,
          option2TextView, option3TextView, option4TextView, questionIndicatorTextview,
          questionProgressIndicator, questionTextView, relativeLayout, submitButton,
          timerIndicatorTextview);
    }
    // Turns the int id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
