/*
 * Maps the school_profile_teacher_item layout to a binding whose tvTeacherName field gives direct
 * access to the teacher-name TextView. Construction only goes through bind, reached directly or
 * from either inflate overload, so a binding exists only when that view was found.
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

public final class SchoolProfileTeacherItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTeacherName;

  private SchoolProfileTeacherItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolProfileTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the inflater has no parent to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolProfileTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.school_profile_teacher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolProfileTeacherItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tvTeacherName;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      return new SchoolProfileTeacherItemBinding((ConstraintLayout) rootView, tvTeacherName);
    }
    // getResourceName turns the numeric id into its full resource name, so the
    // NullPointerException message reads by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
