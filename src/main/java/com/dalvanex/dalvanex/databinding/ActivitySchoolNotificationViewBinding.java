/*
 * Binds the layout R.layout.activity_school_notification_view, whose LinearLayoutCompat root holds
 * six text views, two icons, a button and two LinearLayout containers. Callers either inflate
 * through the two overloads or call bind on an existing tree. Bind resolves all eleven child IDs
 * in a fixed order and returns a holder whose public fields are final and non-null, or throws,
 * naming the first ID it could not find.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class ActivitySchoolNotificationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final ImageView downloadFileIcon;

  @NonNull
  public final TextView downloadFileText;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final LinearLayout fileLayout;

  /**
   * The same object as rootView, published under a public name.
   */
  @NonNull
  public final LinearLayoutCompat main;

  @NonNull
  public final TextView noticeDate;

  @NonNull
  public final TextView noticeDescription;

  @NonNull
  public final TextView noticeTime;

  @NonNull
  public final TextView noticeTitle;

  @NonNull
  public final TextView noticeUsername;

  @NonNull
  public final LinearLayout viewFileButton;

  /**
   * Private; bind is the only path that creates instances, and only after every lookup has
   * succeeded.
   */
  private ActivitySchoolNotificationViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button downloadButton, @NonNull ImageView downloadFileIcon,
      @NonNull TextView downloadFileText, @NonNull ImageView fileIcon,
      @NonNull LinearLayout fileLayout, @NonNull LinearLayoutCompat main,
      @NonNull TextView noticeDate, @NonNull TextView noticeDescription,
      @NonNull TextView noticeTime, @NonNull TextView noticeTitle,
      @NonNull TextView noticeUsername, @NonNull LinearLayout viewFileButton) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.downloadFileIcon = downloadFileIcon;
    this.downloadFileText = downloadFileText;
    this.fileIcon = fileIcon;
    this.fileLayout = fileLayout;
    this.main = main;
    this.noticeDate = noticeDate;
    this.noticeDescription = noticeDescription;
    this.noticeTime = noticeTime;
    this.noticeTitle = noticeTitle;
    this.noticeUsername = noticeUsername;
    this.viewFileButton = viewFileButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than parent, which bind
    // requires; parent, if given, still shapes the layout params.
    View root = inflater.inflate(R.layout.activity_school_notification_view, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolNotificationViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The search covers descendants of rootView, so an ID placed on the root itself would not
      // match here.
      id = R.id.downloadButton;
      Button downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.downloadFileIcon;
      ImageView downloadFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadFileIcon == null) {
        break missingId;
      }

      id = R.id.downloadFileText;
      TextView downloadFileText = ViewBindings.findChildViewById(rootView, id);
      if (downloadFileText == null) {
        break missingId;
      }

      id = R.id.fileIcon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.fileLayout;
      // fileLayout and viewFileButton are typed LinearLayout. A view with the same ID but another
      // class fails with ClassCastException here, since the generic lookup casts on assignment.
      LinearLayout fileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileLayout == null) {
        break missingId;
      }

      // The root is cast only after five lookups, so a missing downloadButton is reported before a
      // root of the wrong type.
      LinearLayoutCompat main = (LinearLayoutCompat) rootView;

      id = R.id.noticeDate;
      TextView noticeDate = ViewBindings.findChildViewById(rootView, id);
      if (noticeDate == null) {
        break missingId;
      }

      id = R.id.noticeDescription;
      TextView noticeDescription = ViewBindings.findChildViewById(rootView, id);
      if (noticeDescription == null) {
        break missingId;
      }

      id = R.id.noticeTime;
      TextView noticeTime = ViewBindings.findChildViewById(rootView, id);
      if (noticeTime == null) {
        break missingId;
      }

      id = R.id.noticeTitle;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      id = R.id.noticeUsername;
      TextView noticeUsername = ViewBindings.findChildViewById(rootView, id);
      if (noticeUsername == null) {
        break missingId;
      }

      // viewFileButton is the last lookup; getting past it means all eleven children were found.
      id = R.id.viewFileButton;
      LinearLayout viewFileButton = ViewBindings.findChildViewById(rootView, id);
      if (viewFileButton == null) {
        break missingId;
      }

      // The root is cast a second time here; rootView and main end up as the same instance.
      return new ActivitySchoolNotificationViewBinding((LinearLayoutCompat) rootView, downloadButton,
          downloadFileIcon, downloadFileText, fileIcon, fileLayout, main,
          noticeDate, noticeDescription, noticeTime, noticeTitle, noticeUsername, viewFileButton);
    }
    // Example: with noticeTime absent, the lookups through noticeDescription succeed and id stays
    // R.id.noticeTime. Its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
