/*
 * Binds the school_permssion_user_item layout, exposing its one student-name TextView as a field
 * alongside the LinearLayout root. inflate creates the view and hands it to bind, which can also
 * be called on its own for a view inflated elsewhere.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class SchoolPermssionUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewStudentName;

  private SchoolPermssionUserItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewStudentName) {
    this.rootView = rootView;
    this.textViewStudentName = textViewStudentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolPermssionUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolPermssionUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps root pointing at this item; parent may
    // be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.school_permssion_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolPermssionUserItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block, skipping the return, and falls through to the
    // exception with id still set to the missing view.
    missingId: {
      id = R.id.textViewStudentName;
      TextView textViewStudentName = ViewBindings.findChildViewById(rootView, id);
      if (textViewStudentName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new SchoolPermssionUserItemBinding((LinearLayout) rootView, textViewStudentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
