/*
 * Binds the fragment_school_chat_student layout, a FrameLayout root holding a RecyclerView found
 * by the id chatUserRecyclerView; the id and field type match the staff chat binding, but the
 * layout differs. Either inflate overload feeds the inflated root to bind. bind returns a binding
 * once the list is found and otherwise throws a NullPointerException carrying that id's resource
 * name.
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

public final class FragmentSchoolChatStudentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView chatUserRecyclerView;

  private FragmentSchoolChatStudentBinding(@NonNull FrameLayout rootView,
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
  public static FragmentSchoolChatStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are dropped and the view stays detached
    // until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolChatStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_school_chat_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolChatStudentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.chatUserRecyclerView;
      RecyclerView chatUserRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatUserRecyclerView == null) {
        break missingId;
      }

      return new FragmentSchoolChatStudentBinding((FrameLayout) rootView, chatUserRecyclerView);
    }
    // Reached only through the break, so id is always chatUserRecyclerView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
