/*
 * Binds the fragment_school_chat_staff layout, whose FrameLayout root must contain a RecyclerView
 * with the id chatUserRecyclerView. inflate builds the tree and passes its root to bind, which
 * looks up that one child. bind throws a NullPointerException naming the id if the child is
 * absent; otherwise it returns a binding that exposes the list and, through getRoot, the root.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class FragmentSchoolChatStaffBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView chatUserRecyclerView;

  private FragmentSchoolChatStaffBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView chatUserRecyclerView) {
    this.rootView = rootView;
    this.chatUserRecyclerView = chatUserRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolChatStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolChatStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_school_chat_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolChatStaffBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.chatUserRecyclerView;
      RecyclerView chatUserRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatUserRecyclerView == null) {
        break missingId;
      }

      // Casting to FrameLayout makes bind fail with ClassCastException if it is given a view that
      // is not this layout's root.
      return new FragmentSchoolChatStaffBinding((FrameLayout) rootView, chatUserRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
