/*
 * Binds the fragment_school_activity_update layout: a ConstraintLayout root with a RecyclerView
 * and a TextView, each kept in a final field. inflate creates the tree and always routes it
 * through bind, and bind builds the object only after both children are found, so neither field is
 * ever null.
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

public final class FragmentSchoolActivityUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView activityRecyclerView;

  @NonNull
  public final TextView noticeNotFoundTextView;

  private FragmentSchoolActivityUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activityRecyclerView, @NonNull TextView noticeNotFoundTextView) {
    this.rootView = rootView;
    this.activityRecyclerView = activityRecyclerView;
    this.noticeNotFoundTextView = noticeNotFoundTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; with attachToParent true the root is added to
    // parent below, which then must not be null.
    View root = inflater.inflate(R.layout.fragment_school_activity_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolActivityUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns any failed lookup into a jump to the throw, with id left at the view
    // that was missing; the RecyclerView is checked first, so it is the one reported when both are
    // absent.
    missingId: {
      id = R.id.activityRecyclerView;
      RecyclerView activityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityRecyclerView == null) {
        break missingId;
      }

      id = R.id.noticeNotFoundTextView;
      TextView noticeNotFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noticeNotFoundTextView == null) {
        break missingId;
      }

      return new FragmentSchoolActivityUpdateBinding((ConstraintLayout) rootView,
          activityRecyclerView, noticeNotFoundTextView);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
