/*
 * Binds the activity_quiz_sub_test_item layout, whose root is a LinearLayout holding a
 * RecyclerView and a ShimmerFrameLayout. inflate builds the tree, attaches it to parent only when
 * asked, and passes the root to bind. bind finds both children by id and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class ActivityQuizSubTestItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout as rootView; if the root is of any other class, bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recViewTop;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private ActivityQuizSubTestItemBinding(@NonNull LinearLayout rootView,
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
  public static ActivityQuizSubTestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizSubTestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quiz_sub_test_item, parent, false);
    // addView is called before bind, so if bind then throws, the root stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizSubTestItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      LinearLayout main = (LinearLayout) rootView;

      // rec_view_top is checked before shimmer_view_container, so when both are absent the error
      // names rec_view_top.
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

      // Both lookups succeeded, so no constructor argument is null.
      return new ActivityQuizSubTestItemBinding((LinearLayout) rootView, main, recViewTop,
          shimmerViewContainer);
    }
    // The full name is reported, for example
    // "com.dalvanex.dalvanex:id/shimmer_view_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
