/*
 * Binds the school_chat_bottom_sheet layout: a LinearLayoutCompat root holding four LinearLayout
 * children named camera, contact, document and gallery. inflate creates the view tree and passes
 * its root to bind. bind resolves all four children by id and returns a holder, or throws with the
 * first id it could not find.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class SchoolChatBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The four children are typed as LinearLayout, and the holder keeps no references deeper than
   * these containers.
   */
  @NonNull
  public final LinearLayout camera;

  @NonNull
  public final LinearLayout contact;

  @NonNull
  public final LinearLayout document;

  @NonNull
  public final LinearLayout gallery;

  private SchoolChatBottomSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout camera, @NonNull LinearLayout contact, @NonNull LinearLayout document,
      @NonNull LinearLayout gallery) {
    this.rootView = rootView;
    this.camera = camera;
    this.contact = contact;
    this.document = document;
    this.gallery = gallery;
  }

  /**
   * Declared to return LinearLayoutCompat, narrowing the View type that ViewBinding requires.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolChatBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolChatBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, is returned here because attachment is passed as false.
    View root = inflater.inflate(R.layout.school_chat_bottom_sheet, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolChatBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Ids are checked in the order camera, contact, document, gallery, so if contact and gallery
      // are both absent, the message names contact.
      id = R.id.camera;
      LinearLayout camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.contact;
      LinearLayout contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.document;
      LinearLayout document = ViewBindings.findChildViewById(rootView, id);
      if (document == null) {
        break missingId;
      }

      id = R.id.gallery;
      LinearLayout gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      // Needs rootView to be a LinearLayoutCompat; any other root type fails the cast.
      return new SchoolChatBottomSheetBinding((LinearLayoutCompat) rootView, camera, contact,
          document, gallery);
    }
    // Reached only through a break, with id holding the first missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
