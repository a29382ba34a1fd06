package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalvanex.dalvanex.R;

/**
 * Binding for quiz_score_dialog, the view of the score dialog that ends every quiz test: a
 * progress ring with its text, a title, a subtitle and the finish button. It has no main field,
 * so the root LinearLayout is reached only through getRoot.
 */
public final class QuizScoreDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button finishBtn;

  @NonNull
  public final CircularProgressIndicator scoreProgressIndicator;

  @NonNull
  public final TextView scoreProgressText;

  @NonNull
  public final TextView scoreSubtitle;

  @NonNull
  public final TextView scoreTitle;

  private QuizScoreDialogBinding(@NonNull LinearLayout rootView, @NonNull Button finishBtn,
      @NonNull CircularProgressIndicator scoreProgressIndicator,
      @NonNull TextView scoreProgressText, @NonNull TextView scoreSubtitle,
      @NonNull TextView scoreTitle) {
    this.rootView = rootView;
    this.finishBtn = finishBtn;
    this.scoreProgressIndicator = scoreProgressIndicator;
    this.scoreProgressText = scoreProgressText;
    this.scoreSubtitle = scoreSubtitle;
    this.scoreTitle = scoreTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The callers pass no parent: the root goes to AlertDialog.Builder.setView, which attaches it.
   */
  @NonNull
  public static QuizScoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizScoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only sets layout params. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.quiz_score_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizScoreDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Five lookups run in id order, and the first null skips the rest, so only that id is
      // reported.
      id = R.id.finish_btn;
      Button finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.score_progress_indicator;
      CircularProgressIndicator scoreProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (scoreProgressIndicator == null) {
        break missingId;
      }

      id = R.id.score_progress_text;
      TextView scoreProgressText = ViewBindings.findChildViewById(rootView, id);
      if (scoreProgressText == null) {
        break missingId;
      }

      id = R.id.score_subtitle;
      TextView scoreSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (scoreSubtitle == null) {
        break missingId;
      }

      id = R.id.score_title;
      TextView scoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (scoreTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, but only after all
      // lookups succeed.
      return new QuizScoreDialogBinding((LinearLayout) rootView, finishBtn,
          scoreProgressIndicator, scoreProgressText, scoreSubtitle, scoreTitle);
    }
    // id holds the failing lookup, so the message reads "<package>:id/<name>" for the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
