/*
 * Gives typed access to the views of the activity_quiz_sub_main_test layout. Both inflate
 * overloads build the view tree and pass its root to bind, and bind can also wrap a tree that was
 * inflated elsewhere. bind looks up eleven required child views by id in a fixed order and builds
 * the binding only when every lookup succeeds. At the first miss it throws a NullPointerException
 * naming that id. The root must be a ConstraintLayout, and callers can reach it through getRoot or
 * the public main field.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Every field is final and is set once by the private constructor, and bind is the only code here
 * that calls it.
 */
public final class ActivityQuizSubMainTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root to ConstraintLayout and passes it to the
   * constructor twice.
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
  public final TextView part1Section;

  @NonNull
  public final TextView part2Section;

  @NonNull
  public final TextView part3Section;

  @NonNull
  public final TextView questionIndicatorTextview;

  @NonNull
  public final LinearProgressIndicator questionProgressIndicator;

  @NonNull
  public final TextView questionTextView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView timerIndicatorTextview;

  private ActivityQuizSubMainTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull TextView option1TextView,
      @NonNull TextView option2TextView, @NonNull TextView option3TextView,
      @NonNull TextView part1Section, @NonNull TextView part2Section,
      @NonNull TextView part3Section, @NonNull TextView questionIndicatorTextview,
      @NonNull LinearProgressIndicator questionProgressIndicator,
      @NonNull TextView questionTextView, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView timerIndicatorTextview) {
    this.rootView = rootView;
    this.main = main;
    this.option1TextView = option1TextView;
    this.option2TextView = option2TextView;
    this.option3TextView = option3TextView;
    this.part1Section = part1Section;
    this.part2Section = part2Section;
    this.part3Section = part3Section;
    this.questionIndicatorTextview = questionIndicatorTextview;
    this.questionProgressIndicator = questionProgressIndicator;
    this.questionTextView = questionTextView;
    this.relativeLayout = relativeLayout;
    this.timerIndicatorTextview = timerIndicatorTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that was passed to bind as rootView.
    return rootView;
  }

  @NonNull
  public static ActivityQuizSubMainTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout_ attributes are not turned into layout
    // parameters and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizSubMainTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's root rather than
    // parent; a non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_quiz_sub_main_test, parent, false);
    // Attaching is done by hand here; with attachToParent true, a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizSubMainTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup runs break missingId, which skips the return and reaches the error code
    // after the block; the label and the later String of the same name live in separate
    // namespaces.
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any child
      // is looked up.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // id is set before each lookup, so after a break it still holds the id that was not found.
      // Lookups stop at the first miss: with option2TextView and part3_section both absent, only
      // option2TextView is reported.
      id = R.id.option1TextView;
      // findChildViewById searches the views beneath rootView and returns null if none has this
      // id; a view of another class fails with ClassCastException at this assignment.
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

      id = R.id.part1_section;
      TextView part1Section = ViewBindings.findChildViewById(rootView, id);
      if (part1Section == null) {
        break missingId;
      }

      id = R.id.part2_section;
      TextView part2Section = ViewBindings.findChildViewById(rootView, id);
      if (part2Section == null) {
        break missingId;
      }

      id = R.id.part3_section;
      TextView part3Section = ViewBindings.findChildViewById(rootView, id);
      if (part3Section == null) {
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

      id = R.id.timer_indicator_textview;
      TextView timerIndicatorTextview = ViewBindings.findChildViewById(rootView, id);
      if (timerIndicatorTextview == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned views, so none of the constructor's
      // arguments is null.
      return new ActivityQuizSubMainTestBinding((ConstraintLayout) rootView, main, option1TextView,
          option2TextView, option3TextView, part1Section, part2Section, part3Section,
          questionIndicatorTextview, questionProgressIndicator, questionTextView, relativeLayout,
          timerIndicatorTextview);
    }
    // getResourceName gives the full name. For example, a missing part2_section reports
    // "com.dalvanex.dalvanex:id/part2_section".
    String missingId = rootView.getResources().getResourceName(id);
    // An absent required view surfaces as a NullPointerException with this concatenated message,
    // not as an inflation error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
