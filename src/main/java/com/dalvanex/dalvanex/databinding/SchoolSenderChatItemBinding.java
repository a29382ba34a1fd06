/*
 * Wraps the school_sender_chat_item layout, exposing its date-time, read-status and sender-message
 * TextViews under a RelativeLayout root. The inflate overloads create the view and pass it to
 * bind, which looks up all three children before any binding object exists, so a caller never
 * holds a partly filled binding.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class SchoolSenderChatItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTimeTextView;

  @NonNull
  public final TextView readStatusTextView;

  @NonNull
  public final TextView senderMessageTextView;

  private SchoolSenderChatItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateTimeTextView, @NonNull TextView readStatusTextView,
      @NonNull TextView senderMessageTextView) {
    this.rootView = rootView;
    this.dateTimeTextView = dateTimeTextView;
    this.readStatusTextView = readStatusTextView;
    this.senderMessageTextView = senderMessageTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolSenderChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolSenderChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so bind receives the item's own root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.school_sender_chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolSenderChatItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the three lookups overwrites id first; e.g. if dateTimeTextView and
    // readStatusTextView are found but senderMessageTextView is not, the exception names
    // senderMessageTextView.
    missingId: {
      id = R.id.dateTimeTextView;
      TextView dateTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTextView == null) {
        break missingId;
      }

      id = R.id.readStatusTextView;
      TextView readStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (readStatusTextView == null) {
        break missingId;
      }

      id = R.id.senderMessageTextView;
      TextView senderMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (senderMessageTextView == null) {
        break missingId;
      }

      // Constructor arguments follow the field order; the cast to RelativeLayout throws
      // ClassCastException for any other root type.
      return new SchoolSenderChatItemBinding((RelativeLayout) rootView, dateTimeTextView,
          readStatusTextView, senderMessageTextView);
    }
    // Only reached through a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
