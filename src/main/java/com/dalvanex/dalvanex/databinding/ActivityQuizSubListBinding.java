/*
 * Gives typed access to the activity_quiz_sub_list layout, whose LinearLayout root holds a
 * RecyclerView and a ShimmerFrameLayout. inflate creates the tree and passes the root to bind.
 * bind finds both children by id and builds the binding through the private constructor. There is
 * no main field, so the root is reachable only through getRoot. A missing child makes bind throw a
 * NullPointerException naming the resource.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvanex.dalvanex.R;

public final class ActivityQuizSubListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recViewTop;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * The constructor is private, so instances come only from bind once both children are found.
   */
  private ActivityQuizSubListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recViewTop, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.recViewTop = recViewTop;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizSubListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizSubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root itself is returned. Attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_quiz_sub_list, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizSubListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it holds the missing view. For example, if
    // rec_view_top is absent, shimmer_view_container is never looked up and rec_view_top is named.
    missingId: {
      id = R.id.rec_view_top;
      RecyclerView recViewTop = ViewBindings.findChildViewById(rootView, id);
      if (recViewTop == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed. A missing child is therefore
      // reported before a root that is not a LinearLayout throws ClassCastException.
      return new ActivityQuizSubListBinding((LinearLayout) rootView, recViewTop,
          shimmerViewContainer);
    }
    // Maps the stored int id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
