/*
 * Binds a notice display layout whose LinearLayoutCompat root holds text views for the title,
 * description, username, date and time, plus views for showing and downloading an attached file.
 * inflate builds activity_school_time_view and passes the root to bind. bind looks up 11 children
 * by id in a fixed order and throws with the name of the first one missing. The fields are final
 * and set only through the private constructor, so every instance carries all of them.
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

public final class ActivitySchoolTimeViewBinding implements ViewBinding {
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

  /**
   * Holds the file-related views as a group, so callers can show or hide that section through this
   * one reference.
   */
  @NonNull
  public final LinearLayout fileLayout;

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

  /**
   * Typed as LinearLayout, so the view with this id in the layout must be a LinearLayout or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout viewFileButton;

  private ActivitySchoolTimeViewBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ActivitySchoolTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to size the inflated root; attaching happens by hand and needs a non-null
   * parent when attachToParent is true.
   */
  @NonNull
  public static ActivitySchoolTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_school_time_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolTimeViewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Any failed lookup breaks out here with its id, and the method then throws instead of
    // returning.
    missingId: {
      // Order matters for the message: if noticeTitle and viewFileButton were both missing, only
      // noticeTitle would be reported, since it is checked first.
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
      LinearLayout fileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileLayout == null) {
        break missingId;
      }

      // main is the root cast to LinearLayoutCompat, not a looked-up child, so it is the same
      // object getRoot() returns; a root of another type throws ClassCastException here.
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

      id = R.id.viewFileButton;
      LinearLayout viewFileButton = ViewBindings.findChildViewById(rootView, id);
      if (viewFileButton == null) {
        break missingId;
      }

      // The root is cast again for the private field, and all 11 looked-up views are passed in
      // field order to match the constructor's parameters.
      return new ActivitySchoolTimeViewBinding((LinearLayoutCompat) rootView, downloadButton,
          downloadFileIcon, downloadFileText, fileIcon, fileLayout, main, noticeDate,
          noticeDescription, noticeTime, noticeTitle, noticeUsername, viewFileButton);
    }
    // getResourceName turns the failed int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
