/*
 * Provides typed access to the activity_quiz_daily_list layout, whose ConstraintLayout root
 * contains a RecyclerView and a ShimmerFrameLayout. inflate creates the tree and hands the root to
 * bind. bind finds both children by id and builds the binding through the private constructor. The
 * fields are final and set once. If either child is absent, bind throws a NullPointerException
 * naming the resource.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvanex.dalvanex.R;

public final class ActivityQuizDailyListBinding implements ViewBinding {
  /**
   * This is the same object as main; it is kept for getRoot under the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recViewAll;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * The constructor is private, so every instance comes from bind with all required views present.
   */
  private ActivityQuizDailyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recViewAll,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.main = main;
    this.recViewAll = recViewAll;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizDailyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizDailyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout root itself. The parent only
    // lends layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_quiz_daily_list, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizDailyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so after a break it identifies the missing view. For
    // example, if rec_view_all is present but shimmer_view_container is not, the exception names
    // shimmer_view_container.
    missingId: {
      // The root serves as main. This cast throws ClassCastException before any lookup if the root
      // is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rec_view_all;
      RecyclerView recViewAll = ViewBindings.findChildViewById(rootView, id);
      if (recViewAll == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      return new ActivityQuizDailyListBinding((ConstraintLayout) rootView, main, recViewAll,
          shimmerViewContainer);
    }
    // getResourceName maps the int id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
