/*
 * Binds the activity_quiz_topic_test_item layout. The root is a LinearLayout that appears twice:
 * privately as rootView for getRoot(), and publicly as main. bind finds a RecyclerView and a
 * ShimmerFrameLayout under the root by id and stores them with the root. inflate builds the root
 * from the layout and passes it to bind, and a missing child makes bind throw a
 * NullPointerException that names its id.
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

public final class ActivityQuizTopicTestItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root for both parameters.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recViewTop;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private ActivityQuizTopicTestItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull RecyclerView recViewTop,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.main = main;
    this.recViewTop = recViewTop;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizTopicTestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizTopicTestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and the addView below attaches it if asked. attachToParent
    // set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_quiz_topic_test_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizTopicTestItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with a
      // ClassCastException before any id is checked. The root needs no lookup because it is the
      // view passed in.
      LinearLayout root = (LinearLayout) rootView;

      // If rec_view_top is missing, the break happens here and this id is reported, even if
      // shimmer_view_container is also missing.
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

      // rootView is cast again here, and the result is the same LinearLayout as root.
      return new ActivityQuizTopicTestItemBinding((LinearLayout) rootView, root, recViewTop,
          shimmerViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
