/*
 * Wraps the school_chat_staff_item layout, exposing its LinearLayout root, a profile ImageView,
 * and two TextViews for job role and username. inflate builds the tree and hands its root to bind.
 * bind looks up the three children in order and returns a holder with all of them, or throws
 * naming the first one absent.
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

public final class SchoolChatStaffItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jobRoleTextView;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final TextView usernameTextView;

  /**
   * Stores references that bind has already checked; nothing here validates them, which is why
   * bind is the only caller.
   */
  private SchoolChatStaffItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView jobRoleTextView, @NonNull ImageView profileImageView,
      @NonNull TextView usernameTextView) {
    this.rootView = rootView;
    this.jobRoleTextView = jobRoleTextView;
    this.profileImageView = profileImageView;
    this.usernameTextView = usernameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolChatStaffItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied until the caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolChatStaffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns this layout's root, which bind then
    // checks.
    View root = inflater.inflate(R.layout.school_chat_staff_item, parent, false);
    // A true attachToParent here requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolChatStaffItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Checked before profileImageView and usernameTextView, so its absence is reported even if
      // those are missing too.
      id = R.id.jobRoleTextView;
      TextView jobRoleTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobRoleTextView == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      ImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.usernameTextView;
      TextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root.
      return new SchoolChatStaffItemBinding((LinearLayout) rootView, jobRoleTextView,
          profileImageView, usernameTextView);
    }
    // getResourceName yields package:id/name; a missing usernameTextView, for example, puts
    // ":id/usernameTextView" at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
