/*
 * Binds the school_chat_student_item layout to a holder with a LinearLayout root, a profile
 * ImageView, and three TextViews for class grade, section and username. The inflate overloads
 * create the tree and pass its root to bind, which resolves the four children by id. A holder is
 * returned only when all four are found; otherwise a NullPointerException names the first missing
 * id.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

/**
 * Shares the id names profileImageView and usernameTextView with other holders, but each lookup is
 * scoped to its own root, so the same ids in different layouts do not clash.
 */
public final class SchoolChatStudentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView classGradeTextView;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final TextView sectionTextView;

  @NonNull
  public final TextView usernameTextView;

  /**
   * Invoked only from bind, with four non-null views.
   */
  private SchoolChatStudentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView classGradeTextView, @NonNull ImageView profileImageView,
      @NonNull TextView sectionTextView, @NonNull TextView usernameTextView) {
    this.rootView = rootView;
    this.classGradeTextView = classGradeTextView;
    this.profileImageView = profileImageView;
    this.sectionTextView = sectionTextView;
    this.usernameTextView = usernameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolChatStudentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolChatStudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so the inflater returns this layout's root instead of the parent.
    View root = inflater.inflate(R.layout.school_chat_student_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolChatStudentItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Lookup order is classGradeTextView, profileImageView, sectionTextView, usernameTextView;
      // the first null result decides the error.
      id = R.id.classGradeTextView;
      TextView classGradeTextView = ViewBindings.findChildViewById(rootView, id);
      if (classGradeTextView == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      ImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.sectionTextView;
      TextView sectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTextView == null) {
        break missingId;
      }

      id = R.id.usernameTextView;
      TextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SchoolChatStudentItemBinding((LinearLayout) rootView, classGradeTextView,
          profileImageView, sectionTextView, usernameTextView);
    }
    // id still holds the failing lookup's value, since nothing changes it after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
