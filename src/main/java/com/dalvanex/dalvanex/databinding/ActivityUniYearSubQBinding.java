/*
 * Wraps the activity_uni_year_sub_q layout so callers reach its LinearLayoutCompat root, the
 * downloadPaperBtn button and the subName text through typed fields instead of id lookups. Both
 * inflate overloads build the view tree and pass it to bind, and bind can also wrap a tree
 * inflated elsewhere. bind finds each required child and only then calls the private constructor,
 * so a returned instance has every field set; a missing child makes it throw instead.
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

public final class ActivityUniYearSubQBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button downloadPaperBtn;

  @NonNull
  public final TextView subName;

  private ActivityUniYearSubQBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button downloadPaperBtn, @NonNull TextView subName) {
    this.rootView = rootView;
    this.downloadPaperBtn = downloadPaperBtn;
    this.subName = subName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUniYearSubQBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUniYearSubQBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false leaves the
    // attaching to the next step; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_uni_year_sub_q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUniYearSubQBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the missing view.
    int id;
    missingId: {
      id = R.id.download_paper_btn;
      Button downloadPaperBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadPaperBtn == null) {
        break missingId;
      }

      id = R.id.sub_name;
      TextView subName = ViewBindings.findChildViewById(rootView, id);
      if (subName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new ActivityUniYearSubQBinding((LinearLayoutCompat) rootView, downloadPaperBtn,
          subName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
