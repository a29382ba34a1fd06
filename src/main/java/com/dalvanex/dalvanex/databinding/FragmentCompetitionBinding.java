/*
 * Wraps the fragment_competition layout: a LinearLayoutCompat root holding a category TextView and
 * six LinearLayout sections. The two inflate methods create the tree and pass it to bind. bind
 * resolves all seven children by id in a fixed order and only then builds the binding. A single
 * missing view aborts with a NullPointerException naming it, so a caller never receives a binding
 * with a null field.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class FragmentCompetitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final LinearLayout cgpscQuestion;

  @NonNull
  public final LinearLayout cgvyapamQuestion;

  @NonNull
  public final LinearLayout currentAffairs;

  @NonNull
  public final LinearLayout quiz;

  @NonNull
  public final LinearLayout syllabus;

  @NonNull
  public final LinearLayout universityQuestion;

  private FragmentCompetitionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView category, @NonNull LinearLayout cgpscQuestion,
      @NonNull LinearLayout cgvyapamQuestion, @NonNull LinearLayout currentAffairs,
      @NonNull LinearLayout quiz, @NonNull LinearLayout syllabus,
      @NonNull LinearLayout universityQuestion) {
    this.rootView = rootView;
    this.category = category;
    this.cgpscQuestion = cgpscQuestion;
    this.cgvyapamQuestion = cgvyapamQuestion;
    this.currentAffairs = currentAffairs;
    this.quiz = quiz;
    this.syllabus = syllabus;
    this.universityQuestion = universityQuestion;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root. Attaching happens in the
    // addView below, and with attachToParent true a null parent makes that call fail.
    View root = inflater.inflate(R.layout.fragment_competition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order category, cgpsc_question, cgvyapam_question, current_affairs, quiz,
    // syllabus, university_question. Each one overwrites id before searching, so the break carries
    // the id of the view that failed. For example, if quiz and syllabus are both absent, the check
    // stops at quiz and the message names quiz; syllabus is never searched. Only the views under
    // rootView are searched, not rootView itself.
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.cgpsc_question;
      LinearLayout cgpscQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cgpscQuestion == null) {
        break missingId;
      }

      id = R.id.cgvyapam_question;
      LinearLayout cgvyapamQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cgvyapamQuestion == null) {
        break missingId;
      }

      id = R.id.current_affairs;
      LinearLayout currentAffairs = ViewBindings.findChildViewById(rootView, id);
      if (currentAffairs == null) {
        break missingId;
      }

      id = R.id.quiz;
      LinearLayout quiz = ViewBindings.findChildViewById(rootView, id);
      if (quiz == null) {
        break missingId;
      }

      id = R.id.syllabus;
      LinearLayout syllabus = ViewBindings.findChildViewById(rootView, id);
      if (syllabus == null) {
        break missingId;
      }

      id = R.id.university_question;
      LinearLayout universityQuestion = ViewBindings.findChildViewById(rootView, id);
      if (universityQuestion == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the layout root to be a
      // LinearLayoutCompat, or it throws ClassCastException.
      return new FragmentCompetitionBinding((LinearLayoutCompat) rootView, category,
          cgpscQuestion, cgvyapamQuestion, currentAffairs, quiz, syllabus, universityQuestion);
    }
    // Turns the numeric id left by the failing lookup into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
