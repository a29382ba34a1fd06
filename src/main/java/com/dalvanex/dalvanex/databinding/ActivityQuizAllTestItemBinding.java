/*
 * Builds a typed holder for the activity_quiz_all_test_item layout. inflate creates the view tree
 * and passes its root to bind. bind finds the RecyclerView and ShimmerFrameLayout children by id
 * and hands them, with the root, to the private constructor. The fields are final, so a binding
 * never changes after it is built. If a child is absent, bind throws a NullPointerException that
 * names the resource.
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

public final class ActivityQuizAllTestItemBinding implements ViewBinding {
  /**
   * This is the same object as main; it is kept apart so getRoot can return it as the ViewBinding
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recViewTop;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * The constructor is private, so instances come only from bind, after every required child has
   * been found.
   */
  private ActivityQuizAllTestItemBinding(@NonNull LinearLayout rootView,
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
  public static ActivityQuizAllTestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizAllTestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root for bind. The parent only
    // supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_quiz_all_test_item, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizAllTestItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first missing view.
    // For example, if rec_view_top is found and shimmer_view_container is not, the message names
    // shimmer_view_container.
    missingId: {
      // The root also serves as main. This cast throws ClassCastException before any lookup if the
      // root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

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

      return new ActivityQuizAllTestItemBinding((LinearLayout) rootView, main, recViewTop,
          shimmerViewContainer);
    }
    // getResourceName turns the int id into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
