/*
 * Holds typed references to the views of the activity_school_notes_view layout, whose root is a
 * LinearLayoutCompat. The layout holds a download button, two image views, two LinearLayouts and
 * six text views. inflate creates the layout, optionally adds it to a parent, and hands the root
 * to bind; bind can also be called on an existing tree. bind resolves eleven children by id in
 * field order and throws a NullPointerException naming the first one it cannot find. A returned
 * instance therefore never has an empty field.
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

public final class ActivitySchoolNotesViewBinding implements ViewBinding {
  /**
   * Same object as main, because bind takes both from the layout's root.
   */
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
   * Not looked up by id: bind sets it to the root view itself, the object getRoot also returns.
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

  private ActivitySchoolNotesViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button downloadButton, @NonNull ImageView downloadFileIcon,
      @NonNull TextView downloadFileText, @NonNull ImageView fileIcon,
      @NonNull LinearLayout fileLayout, @NonNull LinearLayoutCompat main,
      @NonNull TextView noticeDate, @NonNull TextView noticeDescription,
      @NonNull TextView noticeTime, @NonNull TextView noticeTitle, @NonNull TextView noticeUsername,
      @NonNull LinearLayout viewFileButton) {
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
  public static ActivitySchoolNotesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolNotesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build matching layout parameters; attaching is done
    // by the addView below, so the root is added once.
    View root = inflater.inflate(R.layout.activity_school_notes_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolNotesViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Before each lookup its id goes into id, so a break from this labeled block leaves id naming
    // the missing view. The checks stop at the first view that is not found, so at most one is
    // reported.
    missingId: {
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

      // This cast sits between the fileLayout and noticeDate lookups but assigns no id; a root of
      // another type raises ClassCastException here.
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

      // Reached only after all eleven lookups found their views.
      return new ActivitySchoolNotesViewBinding((LinearLayoutCompat) rootView, downloadButton,
          downloadFileIcon, downloadFileText, fileIcon, fileLayout, main, noticeDate,
          noticeDescription, noticeTime, noticeTitle, noticeUsername, viewFileButton);
    }
    // For example, if the first five lookups succeed and noticeDate is absent, id still holds
    // R.id.noticeDate, and getResourceName yields its package:id/noticeDate form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
