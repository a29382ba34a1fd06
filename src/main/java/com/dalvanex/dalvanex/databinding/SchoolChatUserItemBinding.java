/*
 * Holds typed references into the school_chat_user_item layout: a LinearLayout root, a profile
 * ImageView, and five TextViews for last message, read status, time, unread count and username.
 * Creation goes through inflate, then bind, which looks up all six children by id in alphabetical
 * order of their names. The private constructor is called only when every lookup succeeds.
 * Otherwise bind throws a NullPointerException naming the first absent id, so a holder never
 * carries a null view.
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
 * Immutable after construction, since every field is final.
 */
public final class SchoolChatUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lastMessageTextView;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final TextView readStatusTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView unreadMessageCountTextView;

  @NonNull
  public final TextView usernameTextView;

  /**
   * The six view parameters follow bind's lookup order.
   */
  private SchoolChatUserItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lastMessageTextView, @NonNull ImageView profileImageView,
      @NonNull TextView readStatusTextView, @NonNull TextView timeTextView,
      @NonNull TextView unreadMessageCountTextView, @NonNull TextView usernameTextView) {
    this.rootView = rootView;
    this.lastMessageTextView = lastMessageTextView;
    this.profileImageView = profileImageView;
    this.readStatusTextView = readStatusTextView;
    this.timeTextView = timeTextView;
    this.unreadMessageCountTextView = unreadMessageCountTextView;
    this.usernameTextView = usernameTextView;
  }

  /**
   * Returns the concrete LinearLayout, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolChatUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the caller attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolChatUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create suitable layout parameters for the root, while
    // passing false makes the call return the root itself.
    View root = inflater.inflate(R.layout.school_chat_user_item, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolChatUserItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // First lookup: if lastMessageTextView is missing, the error names it even when all later
      // views are also missing.
      id = R.id.lastMessageTextView;
      TextView lastMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageTextView == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      ImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.readStatusTextView;
      TextView readStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (readStatusTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.unreadMessageCountTextView;
      TextView unreadMessageCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessageCountTextView == null) {
        break missingId;
      }

      id = R.id.usernameTextView;
      TextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      // All six lookups passed here; the cast requires a LinearLayout root.
      return new SchoolChatUserItemBinding((LinearLayout) rootView, lastMessageTextView,
          profileImageView, readStatusTextView, timeTextView, unreadMessageCountTextView,
          usernameTextView);
    }
    // For example, a layout lacking only timeTextView gets past the first three lookups and fails
    // on the fourth, producing a message ending in ":id/timeTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
