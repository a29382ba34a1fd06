/*
 * Gives typed access to the school_receiver_chat_item layout: a RelativeLayout root with a
 * date-time TextView and a receiver-message TextView. Either inflate overload builds the view tree
 * and then calls bind, which resolves both TextViews in turn and fails fast if the layout lacks
 * one.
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

public final class SchoolReceiverChatItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTimeTextView;

  @NonNull
  public final TextView receiverMessageTextView;

  private SchoolReceiverChatItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateTimeTextView, @NonNull TextView receiverMessageTextView) {
    this.rootView = rootView;
    this.dateTimeTextView = dateTimeTextView;
    this.receiverMessageTextView = receiverMessageTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolReceiverChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolReceiverChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, so the inflater returns the
    // item rather than parent; the following addView does the attaching.
    View root = inflater.inflate(R.layout.school_receiver_chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolReceiverChatItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, dateTimeTextView then receiverMessageTextView, and the first
    // null breaks out with id left at that view's ID.
    missingId: {
      id = R.id.dateTimeTextView;
      TextView dateTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTextView == null) {
        break missingId;
      }

      id = R.id.receiverMessageTextView;
      TextView receiverMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (receiverMessageTextView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both lookups
      // succeeded.
      return new SchoolReceiverChatItemBinding((RelativeLayout) rootView, dateTimeTextView,
          receiverMessageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
