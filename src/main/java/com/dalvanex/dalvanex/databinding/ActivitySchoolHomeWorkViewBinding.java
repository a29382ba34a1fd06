/*
 * Binds the layout activity_school_home_work_view, a LinearLayoutCompat root with buttons, icons,
 * text views and linear layouts below it, to typed public fields. The inflate overloads build the
 * tree and call bind, which can also be used on its own for a view inflated elsewhere. bind
 * searches for eleven children by id in a fixed order and either returns a fully populated,
 * immutable binding or throws NullPointerException naming the first missing id. main is the root
 * itself, so it and getRoot() return the same object.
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

public final class ActivitySchoolHomeWorkViewBinding implements ViewBinding {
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
   * A plain LinearLayout found by id, as opposed to the root, which is a LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayout fileLayout;

  /**
   * Same object as rootView; set by a cast in bind rather than a lookup.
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

  /**
   * Typed as LinearLayout, not Button, so only View and ViewGroup methods are available on it.
   */
  @NonNull
  public final LinearLayout viewFileButton;

  /**
   * Private; only bind calls it, and only once every child lookup has returned a non-null view.
   */
  private ActivitySchoolHomeWorkViewBinding(@NonNull LinearLayoutCompat rootView,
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

  /**
   * Inflates with no parent; the returned root is detached until the caller attaches it.
   */
  @NonNull
  public static ActivitySchoolHomeWorkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolHomeWorkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToRoot stays false so the inflater returns
    // the layout root for bind, and a requested attach follows as a separate step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_school_home_work_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolHomeWorkViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is assigned just before each lookup, breaking out on a null result leaves id
    // pointing at the view that was not found. Later lookups are skipped, so one missing view is
    // reported even if others are missing too.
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

      // Casting happens after the first five lookups. A root that is not a LinearLayoutCompat
      // therefore throws ClassCastException only when those five views exist; otherwise the
      // missing-view error comes first.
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

      // Last of the eleven lookups; if it is missing, everything before it was found.
      id = R.id.viewFileButton;
      LinearLayout viewFileButton = ViewBindings.findChildViewById(rootView, id);
      if (viewFileButton == null) {
        break missingId;
      }

      // Every local here is non-null, since any null result broke out of the block before this
      // line.
      return new ActivitySchoolHomeWorkViewBinding((LinearLayoutCompat) rootView, downloadButton,
          downloadFileIcon, downloadFileText, fileIcon, fileLayout, main, noticeDate,
          noticeDescription, noticeTime, noticeTitle, noticeUsername, viewFileButton);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
