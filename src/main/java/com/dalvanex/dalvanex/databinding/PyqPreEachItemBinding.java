/*
 * Binds pyq_pre_each_item, a CardView layout, to eight required TextViews: RVImage, chapterTitle,
 * explanation, explanationText and option1TextView to option4TextView. inflate builds the tree and
 * passes its root to bind. bind looks up all eight ids in a fixed order and only then constructs
 * the binding, so a binding never exists with some of its views absent. Any failed lookup ends the
 * search and throws a NullPointerException carrying the resource name of that id.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class PyqPreEachItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as a TextView here, while the job alert item bindings type their RVImage as an
   * ImageView; code handling both must not assume one type.
   */
  @NonNull
  public final TextView RVImage;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final TextView explanation;

  @NonNull
  public final TextView explanationText;

  @NonNull
  public final TextView option1TextView;

  @NonNull
  public final TextView option2TextView;

  @NonNull
  public final TextView option3TextView;

  @NonNull
  public final TextView option4TextView;

  /**
   * Private, so the only way to obtain an instance is bind, which passes views it has already
   * checked to be non-null.
   */
  private PyqPreEachItemBinding(@NonNull CardView rootView, @NonNull TextView RVImage,
      @NonNull TextView chapterTitle, @NonNull TextView explanation,
      @NonNull TextView explanationText, @NonNull TextView option1TextView,
      @NonNull TextView option2TextView, @NonNull TextView option3TextView,
      @NonNull TextView option4TextView) {
    this.rootView = rootView;
    this.RVImage = RVImage;
    this.chapterTitle = chapterTitle;
    this.explanation = explanation;
    this.explanationText = explanationText;
    this.option1TextView = option1TextView;
    this.option2TextView = option2TextView;
    this.option3TextView = option3TextView;
    this.option4TextView = option4TextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PyqPreEachItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PyqPreEachItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done below, so bind receives the
    // CardView root either way.
    View root = inflater.inflate(R.layout.pyq_pre_each_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PyqPreEachItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which the error below reports.
    int id;
    // The eight lookups run in field order. A layout missing option3TextView, for example, fails
    // on the seventh check after the first six succeed, and the error names option3TextView.
    missingId: {
      id = R.id.RV_Image;
      TextView RVImage = ViewBindings.findChildViewById(rootView, id);
      if (RVImage == null) {
        break missingId;
      }

      id = R.id.chapter_title;
      TextView chapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      id = R.id.explanation;
      TextView explanation = ViewBindings.findChildViewById(rootView, id);
      if (explanation == null) {
        break missingId;
      }

      id = R.id.explanation_text;
      TextView explanationText = ViewBindings.findChildViewById(rootView, id);
      if (explanationText == null) {
        break missingId;
      }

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

      // Reached only when all eight lookups succeeded; a root that is not a CardView throws
      // ClassCastException here instead.
      return new PyqPreEachItemBinding((CardView) rootView, RVImage, chapterTitle, explanation,
          explanationText, option1TextView, option2TextView, option3TextView, option4TextView);
    }
    // The id left from the failed check becomes a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
