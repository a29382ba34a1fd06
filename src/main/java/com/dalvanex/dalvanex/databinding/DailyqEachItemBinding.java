/*
 * Binds the dailyq_each_item layout, giving callers its LinearLayoutCompat root, the four buttons
 * opt1 to opt4 and the quizQues text as typed fields. inflate builds the tree and forwards it to
 * bind, which can also wrap a tree inflated elsewhere. bind looks up the five children in order
 * and constructs the binding only when every one is present; otherwise it throws, naming the first
 * id it could not find.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class DailyqEachItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button opt1;

  @NonNull
  public final Button opt2;

  @NonNull
  public final Button opt3;

  @NonNull
  public final Button opt4;

  @NonNull
  public final TextView quizQues;

  private DailyqEachItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button opt1,
      @NonNull Button opt2, @NonNull Button opt3, @NonNull Button opt4,
      @NonNull TextView quizQues) {
    this.rootView = rootView;
    this.opt1 = opt1;
    this.opt2 = opt2;
    this.opt3 = opt3;
    this.opt4 = opt4;
    this.quizQues = quizQues;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyqEachItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyqEachItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root the parent's layout params while false defers attaching; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dailyq_each_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyqEachItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the missing view.
    int id;
    // Lookups run opt1, opt2, opt3, opt4, quiz_ques; if opt1 and opt2 exist but opt3 does not, id
    // holds R.id.opt3 at the break, so opt4 and quiz_ques are never searched and the message names
    // opt3.
    missingId: {
      id = R.id.opt1;
      Button opt1 = ViewBindings.findChildViewById(rootView, id);
      if (opt1 == null) {
        break missingId;
      }

      id = R.id.opt2;
      Button opt2 = ViewBindings.findChildViewById(rootView, id);
      if (opt2 == null) {
        break missingId;
      }

      id = R.id.opt3;
      Button opt3 = ViewBindings.findChildViewById(rootView, id);
      if (opt3 == null) {
        break missingId;
      }

      id = R.id.opt4;
      Button opt4 = ViewBindings.findChildViewById(rootView, id);
      if (opt4 == null) {
        break missingId;
      }

      id = R.id.quiz_ques;
      TextView quizQues = ViewBindings.findChildViewById(rootView, id);
      if (quizQues == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new DailyqEachItemBinding((LinearLayoutCompat) rootView, opt1, opt2, opt3, opt4,
          quizQues);
    }
    // getResourceName yields the full package:type/entry name that the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
