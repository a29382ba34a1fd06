/*
 * Gives a detail screen typed access to ten views of activity_syllabus_view: the noticeTitle,
 * noticeDescription, noticeUsername, noticeDate and noticeTime texts, the fileLayout row with
 * fileIcon and downloadFileIcon, downloadButton and viewFileButton. inflate builds the tree, and
 * bind resolves each id in field order. bind builds the holder only when all ten are found;
 * otherwise it throws NullPointerException naming the first missing id, so a holder never mixes
 * found and missing views.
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

/**
 * Binding for the syllabus detail layout (activity_syllabus_view), with a LinearLayoutCompat root.
 * Every child below is required; bind throws naming the first one that is missing.
 */
public final class ActivitySyllabusViewBinding implements ViewBinding {
  /**
   * Typed as the AppCompat LinearLayoutCompat, which getRoot returns, not a plain LinearLayout.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final ImageView downloadFileIcon;

  @NonNull
  public final ImageView fileIcon;

  /**
   * A plain LinearLayout container, looked up by its own id like any single widget.
   */
  @NonNull
  public final LinearLayout fileLayout;

  /**
   * noticeDate and noticeTime are separate TextViews; nothing here formats or combines their text.
   */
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

  /** A LinearLayout used as a button: clicks and visibility apply to the whole row. */
  @NonNull
  public final LinearLayout viewFileButton;

  /**
   * Private and reached only from bind, so every field is non-null once an instance exists.
   */
  private ActivitySyllabusViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button downloadButton, @NonNull ImageView downloadFileIcon,
      @NonNull ImageView fileIcon, @NonNull LinearLayout fileLayout,
      @NonNull TextView noticeDate, @NonNull TextView noticeDescription,
      @NonNull TextView noticeTime, @NonNull TextView noticeTitle,
      @NonNull TextView noticeUsername, @NonNull LinearLayout viewFileButton) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.downloadFileIcon = downloadFileIcon;
    this.fileIcon = fileIcon;
    this.fileLayout = fileLayout;
    this.noticeDate = noticeDate;
    this.noticeDescription = noticeDescription;
    this.noticeTime = noticeTime;
    this.noticeTitle = noticeTitle;
    this.noticeUsername = noticeUsername;
    this.viewFileButton = viewFileButton;
  }

  /**
   * Returns the view that bind received, the tree that holds every field below.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyllabusViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns the root detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyllabusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself is returned; attached below only on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_syllabus_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only beneath root, so it cannot find views elsewhere in an attached parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySyllabusViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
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

      // For example, if noticeDate is absent, the four views before it are found, the break skips
      // the other five, and the message names id/noticeDate.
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

      // The LinearLayoutCompat cast runs only after all ten lookups, so a wrong root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivitySyllabusViewBinding((LinearLayoutCompat) rootView, downloadButton,
          downloadFileIcon, fileIcon, fileLayout, noticeDate, noticeDescription, noticeTime,
          noticeTitle, noticeUsername, viewFileButton);
    }
    // getResourceName gives the package:id/name form, which the NullPointerException carries as
    // its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
