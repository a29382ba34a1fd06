/*
 * Holds typed references to the views of the school_class_detail_item layout, whose root must be a
 * CardView holding four GridLayouts, a CheckBox and five TextViews. An instance comes either from
 * one of the inflate overloads, which inflate the layout and pass its root on, or from calling
 * bind directly on a root inflated elsewhere. Both paths end in bind, which finds each child by id
 * and stops at the first one missing. The private constructor only stores what bind found, so
 * every public field is non-null once an instance exists, and the object keeps no other state.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class SchoolClassDetailItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * CardView so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final GridLayout boardContainer;

  @NonNull
  public final CheckBox checkBoxApplicable;

  @NonNull
  public final GridLayout mediumContainer;

  @NonNull
  public final GridLayout sectionsContainer;

  @NonNull
  public final GridLayout subjectsContainer;

  @NonNull
  public final TextView textBoard;

  @NonNull
  public final TextView textClassName;

  @NonNull
  public final TextView textMediumLabel;

  @NonNull
  public final TextView textSectionsLabel;

  @NonNull
  public final TextView textSubjectsLabel;

  private SchoolClassDetailItemBinding(@NonNull CardView rootView,
      @NonNull GridLayout boardContainer, @NonNull CheckBox checkBoxApplicable,
      @NonNull GridLayout mediumContainer, @NonNull GridLayout sectionsContainer,
      @NonNull GridLayout subjectsContainer, @NonNull TextView textBoard,
      @NonNull TextView textClassName, @NonNull TextView textMediumLabel,
      @NonNull TextView textSectionsLabel, @NonNull TextView textSubjectsLabel) {
    this.rootView = rootView;
    this.boardContainer = boardContainer;
    this.checkBoxApplicable = checkBoxApplicable;
    this.mediumContainer = mediumContainer;
    this.sectionsContainer = sectionsContainer;
    this.subjectsContainer = subjectsContainer;
    this.textBoard = textBoard;
    this.textClassName = textClassName;
    this.textMediumLabel = textMediumLabel;
    this.textSectionsLabel = textSectionsLabel;
    this.textSubjectsLabel = textSubjectsLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolClassDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolClassDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true, so the parent still
    // supplies layout params while the root is added only by the explicit addView below; inflate
    // then returns the inflated root rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.school_class_detail_item, parent, false);
    // A true attachToParent needs a non-null parent, because parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolClassDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and leaves id holding the view that was
    // not found; since lookups run in the order shown, a layout lacking both textBoard and
    // textClassName is reported as missing textBoard.
    missingId: {
      id = R.id.boardContainer;
      GridLayout boardContainer = ViewBindings.findChildViewById(rootView, id);
      if (boardContainer == null) {
        break missingId;
      }

      id = R.id.checkBoxApplicable;
      CheckBox checkBoxApplicable = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxApplicable == null) {
        break missingId;
      }

      id = R.id.mediumContainer;
      GridLayout mediumContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediumContainer == null) {
        break missingId;
      }

      id = R.id.sectionsContainer;
      GridLayout sectionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionsContainer == null) {
        break missingId;
      }

      id = R.id.subjectsContainer;
      GridLayout subjectsContainer = ViewBindings.findChildViewById(rootView, id);
      if (subjectsContainer == null) {
        break missingId;
      }

      id = R.id.textBoard;
      TextView textBoard = ViewBindings.findChildViewById(rootView, id);
      if (textBoard == null) {
        break missingId;
      }

      id = R.id.textClassName;
      TextView textClassName = ViewBindings.findChildViewById(rootView, id);
      if (textClassName == null) {
        break missingId;
      }

      id = R.id.textMediumLabel;
      TextView textMediumLabel = ViewBindings.findChildViewById(rootView, id);
      if (textMediumLabel == null) {
        break missingId;
      }

      id = R.id.textSectionsLabel;
      TextView textSectionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textSectionsLabel == null) {
        break missingId;
      }

      id = R.id.textSubjectsLabel;
      TextView textSubjectsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textSubjectsLabel == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is any other view type, so the layout root has to stay a CardView.
      return new SchoolClassDetailItemBinding((CardView) rootView, boardContainer,
          checkBoxApplicable, mediumContainer, sectionsContainer, subjectsContainer, textBoard,
          textClassName, textMediumLabel, textSectionsLabel, textSubjectsLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as
    // com.dalvanex.dalvanex:id/boardContainer, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
