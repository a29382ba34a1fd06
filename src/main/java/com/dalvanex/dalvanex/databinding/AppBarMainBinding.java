/*
 * Exposes the app_bar_main layout's CoordinatorLayout root together with its toolbar, the home
 * image, and the message and notification images with their count texts as typed fields. inflate
 * builds the tree and hands it to bind, which can also wrap a tree inflated elsewhere. bind looks
 * up the six children in a fixed order and builds the binding only when all of them are present,
 * so the fields are never null on a returned instance.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView home;

  @NonNull
  public final TextView messageCount;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final TextView notificationCount;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final Toolbar toolbar;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView home,
      @NonNull TextView messageCount, @NonNull ImageView messageIcon,
      @NonNull TextView notificationCount, @NonNull ImageView notificationIcon,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.home = home;
    this.messageCount = messageCount;
    this.messageIcon = messageIcon;
    this.notificationCount = notificationCount;
    this.notificationIcon = notificationIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation without attaching, and attaching happens
    // only when requested; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the missing view.
    int id;
    // The labelled block gives all six lookups one exit: if home and message_count are found but
    // message_icon is not, id still holds R.id.message_icon when the break runs, so the exception
    // names message_icon and the last three lookups are skipped.
    missingId: {
      id = R.id.home;
      ImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.message_count;
      TextView messageCount = ViewBindings.findChildViewById(rootView, id);
      if (messageCount == null) {
        break missingId;
      }

      id = R.id.message_icon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.notification_count;
      TextView notificationCount = ViewBindings.findChildViewById(rootView, id);
      if (notificationCount == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout and throws ClassCastException
      // otherwise.
      return new AppBarMainBinding((CoordinatorLayout) rootView, home, messageCount, messageIcon,
          notificationCount, notificationIcon, toolbar);
    }
    // getResourceName returns the full package:type/entry name, so the message ends with that
    // name, for example the id entry message_icon under the app package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
