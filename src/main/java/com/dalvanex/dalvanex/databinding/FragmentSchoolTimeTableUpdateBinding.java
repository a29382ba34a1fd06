/*
 * Binds the fragment_school_time_table_update layout and exposes the same pair of views as the
 * info binding, noticeNotFoundTextView and noticeRecyclerView. Instances come from bind, either
 * called directly or reached through inflate. bind resolves both ids under the root in a fixed
 * order and constructs the object only when both are found; otherwise it throws.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class FragmentSchoolTimeTableUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noticeNotFoundTextView;

  @NonNull
  public final RecyclerView noticeRecyclerView;

  private FragmentSchoolTimeTableUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noticeNotFoundTextView, @NonNull RecyclerView noticeRecyclerView) {
    this.rootView = rootView;
    this.noticeNotFoundTextView = noticeNotFoundTextView;
    this.noticeRecyclerView = noticeRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolTimeTableUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolTimeTableUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_school_time_table_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolTimeTableUpdateBinding bind(@NonNull View rootView) {
    int id;
    // If noticeNotFoundTextView is absent, the break leaves id equal to
    // R.id.noticeNotFoundTextView and noticeRecyclerView is never looked up.
    missingId: {
      id = R.id.noticeNotFoundTextView;
      TextView noticeNotFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noticeNotFoundTextView == null) {
        break missingId;
      }

      id = R.id.noticeRecyclerView;
      RecyclerView noticeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (noticeRecyclerView == null) {
        break missingId;
      }

      return new FragmentSchoolTimeTableUpdateBinding((ConstraintLayout) rootView,
          noticeNotFoundTextView, noticeRecyclerView);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
