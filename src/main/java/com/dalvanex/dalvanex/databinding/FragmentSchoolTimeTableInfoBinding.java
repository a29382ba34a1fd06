/*
 * Binds the fragment_school_time_table_info layout and exposes a text view and a RecyclerView by
 * their ids. inflate builds the tree and passes its root to bind. bind looks up both children in
 * order and throws a NullPointerException that names the first id it cannot find, so a returned
 * instance has both fields non-null.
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

public final class FragmentSchoolTimeTableInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noticeNotFoundTextView;

  @NonNull
  public final RecyclerView noticeRecyclerView;

  private FragmentSchoolTimeTableInfoBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSchoolTimeTableInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolTimeTableInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater does not attach, the returned view is the layout root that bind casts
    // to ConstraintLayout. The attach happens afterwards only when it is requested, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_school_time_table_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolTimeTableInfoBinding bind(@NonNull View rootView) {
    int id;
    // A break from either lookup skips the constructor call and falls through to the throw, with
    // id still set to the lookup that failed.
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

      return new FragmentSchoolTimeTableInfoBinding((ConstraintLayout) rootView,
          noticeNotFoundTextView, noticeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
