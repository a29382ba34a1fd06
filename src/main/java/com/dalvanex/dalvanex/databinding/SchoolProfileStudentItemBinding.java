/*
 * Holds typed references into the school_profile_student_item layout: the ConstraintLayout root
 * and the tvUserName TextView. The inflate overloads produce the view and delegate to bind, which
 * does the lookup and builds the binding with final fields.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class SchoolProfileStudentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvUserName;

  private SchoolProfileStudentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolProfileStudentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolProfileStudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by a manual addView after inflating detached, so the binding's
    // root is always the inflated item; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.school_profile_student_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolProfileStudentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Reaching the end of this labelled block means tvUserName was not found; the code after it
    // turns id into a resource name for the exception message.
    missingId: {
      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new SchoolProfileStudentItemBinding((ConstraintLayout) rootView, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
