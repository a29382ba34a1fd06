/*
 * Wraps the fragment_school_messages layout, whose root is a FrameLayout rather than a
 * ConstraintLayout, and exposes its RecyclerView and TextView. Both inflate overloads end in bind,
 * which finds both children before building the instance.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class FragmentSchoolMessagesBinding implements ViewBinding {
  /**
   * Typed as FrameLayout here, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView chatUserRecyclerView;

  @NonNull
  public final TextView emptyChatHistoryTextView;

  private FragmentSchoolMessagesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView chatUserRecyclerView, @NonNull TextView emptyChatHistoryTextView) {
    this.rootView = rootView;
    this.chatUserRecyclerView = chatUserRecyclerView;
    this.emptyChatHistoryTextView = emptyChatHistoryTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  public static FragmentSchoolMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false so that bind receives the layout root. A requested attach is done by
   * addView, which needs parent to be non-null.
   */
  @NonNull
  public static FragmentSchoolMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_school_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolMessagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // chatUserRecyclerView is checked first, so it is the one named when both views are missing.
    missingId: {
      id = R.id.chatUserRecyclerView;
      RecyclerView chatUserRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatUserRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyChatHistoryTextView;
      TextView emptyChatHistoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyChatHistoryTextView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; otherwise ClassCastException is thrown.
      return new FragmentSchoolMessagesBinding((FrameLayout) rootView, chatUserRecyclerView,
          emptyChatHistoryTextView);
    }
    // Builds the message from the resource name of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
