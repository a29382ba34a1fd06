/*
 * Binds the views of the school_faculty_item layout, a CardView root holding three TextViews and
 * an ImageView, to public final fields. The inflate overloads and direct bind calls all pass
 * through bind, which looks up each of the four children by id and throws naming the first one it
 * cannot find. Once constructed, a binding only exposes these fixed view references.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class SchoolFacultyItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView departmentTextView;

  @NonNull
  public final TextView designationTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView profileImageView;

  private SchoolFacultyItemBinding(@NonNull CardView rootView,
      @NonNull TextView departmentTextView, @NonNull TextView designationTextView,
      @NonNull TextView nameTextView, @NonNull ImageView profileImageView) {
    this.rootView = rootView;
    this.departmentTextView = departmentTextView;
    this.designationTextView = designationTextView;
    this.nameTextView = nameTextView;
    this.profileImageView = profileImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolFacultyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolFacultyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is the layout root that bind expects,
    // not the parent.
    View root = inflater.inflate(R.layout.school_faculty_item, parent, false);
    // attachToParent set to true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolFacultyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, so if nameTextView and profileImageView were both absent the
    // exception would name nameTextView.
    missingId: {
      id = R.id.departmentTextView;
      TextView departmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (departmentTextView == null) {
        break missingId;
      }

      id = R.id.designationTextView;
      TextView designationTextView = ViewBindings.findChildViewById(rootView, id);
      if (designationTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      ImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView and throws ClassCastException
      // otherwise.
      return new SchoolFacultyItemBinding((CardView) rootView, departmentTextView,
          designationTextView, nameTextView, profileImageView);
    }
    // Resolves the failing id to a name like com.dalvanex.dalvanex:id/nameTextView for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
