/*
 * Binds activity_school_chat_attach: a caption EditText, a preview ImageView, an input row
 * LinearLayout and a send ImageView inside a ConstraintLayout root, the root also held as main.
 * inflate builds the tree and defers to bind. bind checks children in field order, casting the
 * root midway, and builds the binding only if every lookup succeeds, so each field is set on a
 * returned instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class ActivitySchoolChatAttachBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText captionEditText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout messageInputLayout;

  @NonNull
  public final ImageView sendButton;

  private ActivitySchoolChatAttachBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText captionEditText, @NonNull ImageView imageView,
      @NonNull ConstraintLayout main, @NonNull LinearLayout messageInputLayout,
      @NonNull ImageView sendButton) {
    this.rootView = rootView;
    this.captionEditText = captionEditText;
    this.imageView = imageView;
    this.main = main;
    this.messageInputLayout = messageInputLayout;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolChatAttachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolChatAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is done in the branch below,
    // where a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_school_chat_attach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolChatAttachBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.captionEditText;
      // Each lookup overwrites id before checking, so the error names the first missing view. If
      // the caption and the send button are both absent, only the caption is reported.
      EditText captionEditText = ViewBindings.findChildViewById(rootView, id);
      if (captionEditText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast runs after the caption and image lookups. A root of another type that has both of
      // those views throws ClassCastException here, before messageInputLayout or sendButton are
      // checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.messageInputLayout;
      LinearLayout messageInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageInputLayout == null) {
        break missingId;
      }

      id = R.id.sendButton;
      // imageView and sendButton share a type, so only their distinct ids keep the two ImageView
      // fields from being swapped.
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      return new ActivitySchoolChatAttachBinding((ConstraintLayout) rootView, captionEditText,
          imageView, main, messageInputLayout, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
