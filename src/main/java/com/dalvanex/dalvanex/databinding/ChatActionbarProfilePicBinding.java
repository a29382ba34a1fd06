/*
 * Wraps the chat_actionbar_profile_pic layout so callers get its LinearLayout root, the profile
 * image and the username and online status texts as typed fields. inflate builds the tree and
 * hands it to bind, which can also wrap an existing tree. bind looks up the three children in
 * order and constructs the binding only if all exist, so no field of a returned instance is null;
 * otherwise it throws naming the first missing id.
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

public final class ChatActionbarProfilePicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView onlineStatusTextView;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final TextView usernameTextView;

  private ChatActionbarProfilePicBinding(@NonNull LinearLayout rootView,
      @NonNull TextView onlineStatusTextView, @NonNull ImageView profileImageView,
      @NonNull TextView usernameTextView) {
    this.rootView = rootView;
    this.onlineStatusTextView = onlineStatusTextView;
    this.profileImageView = profileImageView;
    this.usernameTextView = usernameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActionbarProfilePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActionbarProfilePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent yields its layout params without attaching; attachToParent true
    // requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.chat_actionbar_profile_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActionbarProfilePicBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the missing view.
    int id;
    // Example: with onlineStatusTextView and profileImageView found but usernameTextView absent,
    // id equals R.id.usernameTextView at the break, so the exception names usernameTextView.
    missingId: {
      id = R.id.onlineStatusTextView;
      TextView onlineStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusTextView == null) {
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

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ChatActionbarProfilePicBinding((LinearLayout) rootView, onlineStatusTextView,
          profileImageView, usernameTextView);
    }
    // The resource name is the full package:type/entry form, which the message appends after its
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
