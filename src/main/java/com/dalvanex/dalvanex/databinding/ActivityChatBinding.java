/*
 * Holds direct references to the three required child views of the activity_chat layout, so a
 * screen can read them without repeated lookups. inflate builds the view tree and passes its root
 * to bind. bind finds each child by id and either returns the holder or throws
 * NullPointerException for the first missing one.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

/**
 * Binds activity_chat: the attachment icon, the message field and the send button. The message
 * list is looked up by the screen itself through R.id.messageRecyclerView.
 */
public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView attachmentIcon;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final ImageView sendButton;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView attachmentIcon,
      @NonNull EditText messageEditText, @NonNull ImageView sendButton) {
    this.rootView = rootView;
    this.attachmentIcon = attachmentIcon;
    this.messageEditText = messageEditText;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent; the next
    // step attaches it only when requested.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing view, which the error then names.
    int id;
    missingId: {
      id = R.id.attachmentIcon;
      ImageView attachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIcon == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.sendButton;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, and it is reached
      // only after all three lookups succeed.
      return new ActivityChatBinding((LinearLayout) rootView, attachmentIcon, messageEditText,
          sendButton);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
