/*
 * Binds the nav_header_main layout, rooted in a LinearLayout, to its ImageView navUserProfile and
 * TextView navUsername. Callers get an instance from inflate, which builds the tree and hands it
 * to bind, or from bind on a header view that already exists. bind throws, naming whichever of the
 * two ids it fails to find first.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView navUserProfile;

  @NonNull
  public final TextView navUsername;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView navUserProfile,
      @NonNull TextView navUsername) {
    this.rootView = rootView;
    this.navUserProfile = navUserProfile;
    this.navUsername = navUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attaching; the caller places getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the LinearLayout root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // nav_user_profile is checked before nav_username, so if both are missing only
      // nav_user_profile is reported.
      id = R.id.nav_user_profile;
      ImageView navUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (navUserProfile == null) {
        break missingId;
      }

      id = R.id.nav_username;
      TextView navUsername = ViewBindings.findChildViewById(rootView, id);
      if (navUsername == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new NavHeaderMainBinding((LinearLayout) rootView, navUserProfile, navUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
