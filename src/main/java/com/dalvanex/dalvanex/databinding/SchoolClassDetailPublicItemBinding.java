/*
 * Binds the views of the school_class_detail_public_item layout, a CardView root holding four
 * GridLayouts and five TextViews, to typed final fields. Both inflate overloads end in bind, which
 * looks up each child by id and throws, naming the first id it cannot find. Unlike the other
 * fields, cardViewContainer is not searched for: bind takes it as the root view itself, so the
 * field and getRoot return the same object. Instances hold only these view references, set once in
 * the constructor.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class SchoolClassDetailPublicItemBinding implements ViewBinding {
  /**
   * Holds the same object as cardViewContainer, since bind passes the root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final GridLayout boardContainer;

  /**
   * Refers to the root CardView itself, not to a child of it, so changes made through this field
   * and through getRoot affect one view.
   */
  @NonNull
  public final CardView cardViewContainer;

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

  private SchoolClassDetailPublicItemBinding(@NonNull CardView rootView,
      @NonNull GridLayout boardContainer, @NonNull CardView cardViewContainer,
      @NonNull GridLayout mediumContainer, @NonNull GridLayout sectionsContainer,
      @NonNull GridLayout subjectsContainer, @NonNull TextView textBoard,
      @NonNull TextView textClassName, @NonNull TextView textMediumLabel,
      @NonNull TextView textSectionsLabel, @NonNull TextView textSubjectsLabel) {
    this.rootView = rootView;
    this.boardContainer = boardContainer;
    this.cardViewContainer = cardViewContainer;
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
  public static SchoolClassDetailPublicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolClassDetailPublicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root rather than the parent, which is the
    // view bind must receive; attaching happens separately below.
    View root = inflater.inflate(R.layout.school_class_detail_public_item, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolClassDetailPublicItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block through a break skips the return, so id still names the lookup that
    // failed when the exception message is built.
    missingId: {
      id = R.id.boardContainer;
      GridLayout boardContainer = ViewBindings.findChildViewById(rootView, id);
      if (boardContainer == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root itself serves as this field; a root of
      // another type fails this cast with ClassCastException after boardContainer has already been
      // checked, so a missing boardContainer is reported before a wrong root type.
      CardView cardViewContainer = (CardView) rootView;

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

      // Casts rootView again for the private root field; by this point the earlier cast has
      // already succeeded, so this one cannot fail.
      return new SchoolClassDetailPublicItemBinding((CardView) rootView, boardContainer,
          cardViewContainer, mediumContainer, sectionsContainer, subjectsContainer, textBoard,
          textClassName, textMediumLabel, textSectionsLabel, textSubjectsLabel);
    }
    // Converts the failing id into its full resource name, for example
    // com.dalvanex.dalvanex:id/textBoard, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
