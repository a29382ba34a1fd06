/*
 * Binds the views of the school_dialog_setup_message layout, whose root must be a LinearLayout
 * holding a Button and five TextViews, to public final fields. Either inflate overload inflates
 * the layout and hands the root to bind, which finds each child by id and throws on the first one
 * missing. getRoot returns the LinearLayout, so a caller can use it directly as content view.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class SchoolDialogSetupMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  /**
   * step1, step2 and step3 are separate fields found by separate ids, so adding or removing a step
   * means changing the field list, the constructor and bind together.
   */
  @NonNull
  public final TextView step1;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView step3;

  private SchoolDialogSetupMessageBinding(@NonNull LinearLayout rootView,
      @NonNull Button closeButton, @NonNull TextView dialogMessage, @NonNull TextView dialogTitle,
      @NonNull TextView step1, @NonNull TextView step2, @NonNull TextView step3) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolDialogSetupMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolDialogSetupMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the root LinearLayout rather than the parent;
    // any attaching happens in the next step.
    View root = inflater.inflate(R.layout.school_dialog_setup_message, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolDialogSetupMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this block carries the current id out to the exception below; for example, if
    // dialogTitle and step2 were both absent, dialogTitle is reported because its lookup runs
    // first.
    missingId: {
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialogMessage;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.step1;
      TextView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      TextView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      TextView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, not CardView as in the item layouts, and the cast throws
      // ClassCastException if the layout root type changes.
      return new SchoolDialogSetupMessageBinding((LinearLayout) rootView, closeButton, dialogMessage,
          dialogTitle, step1, step2, step3);
    }
    // Turns the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
