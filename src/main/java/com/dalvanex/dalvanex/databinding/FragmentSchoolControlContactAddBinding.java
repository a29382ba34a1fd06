/*
 * Binds fragment_school_control_contact_add, a LinearLayoutCompat form of seven EditText fields
 * (two emails, two phone numbers and three social media URLs) plus one Button. inflate builds the
 * tree and passes its root to bind, which finds eight children in alphabetical field order. bind
 * throws a NullPointerException naming the first absent child and otherwise builds the binding.
 * Callers read and set the fields through the public references, and getRoot gives the root to
 * place in a hierarchy.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class FragmentSchoolControlContactAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText email1EditText;

  @NonNull
  public final EditText email2EditText;

  @NonNull
  public final EditText facebookUrlEditText;

  @NonNull
  public final EditText instagramUrlEditText;

  @NonNull
  public final EditText phoneNumber1EditText;

  @NonNull
  public final EditText phoneNumber2EditText;

  /**
   * updateButton is the only child that is not an EditText; because fields follow alphabetical
   * order, it sits between the second phone field and the last URL field in both the constructor
   * and bind.
   */
  @NonNull
  public final Button updateButton;

  @NonNull
  public final EditText youtubeUrlEditText;

  /**
   * Private; bind passes all eight views in parameter order. Seven share the EditText type, so
   * swapped arguments would still compile, and the order must match the field names.
   */
  private FragmentSchoolControlContactAddBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText email1EditText, @NonNull EditText email2EditText,
      @NonNull EditText facebookUrlEditText, @NonNull EditText instagramUrlEditText,
      @NonNull EditText phoneNumber1EditText, @NonNull EditText phoneNumber2EditText,
      @NonNull Button updateButton, @NonNull EditText youtubeUrlEditText) {
    this.rootView = rootView;
    this.email1EditText = email1EditText;
    this.email2EditText = email2EditText;
    this.facebookUrlEditText = facebookUrlEditText;
    this.instagramUrlEditText = instagramUrlEditText;
    this.phoneNumber1EditText = phoneNumber1EditText;
    this.phoneNumber2EditText = phoneNumber2EditText;
    this.updateButton = updateButton;
    this.youtubeUrlEditText = youtubeUrlEditText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolControlContactAddBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are derived for the root and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolControlContactAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_school_control_contact_add, parent, false);
    // This is the only place the root is added; with attachToParent true, the parent must not be
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolControlContactAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first missing id: without email2EditText, the
    // message names that id even if updateButton is absent too.
    missingId: {
      id = R.id.email1EditText;
      EditText email1EditText = ViewBindings.findChildViewById(rootView, id);
      if (email1EditText == null) {
        break missingId;
      }

      id = R.id.email2EditText;
      EditText email2EditText = ViewBindings.findChildViewById(rootView, id);
      if (email2EditText == null) {
        break missingId;
      }

      id = R.id.facebookUrlEditText;
      EditText facebookUrlEditText = ViewBindings.findChildViewById(rootView, id);
      if (facebookUrlEditText == null) {
        break missingId;
      }

      id = R.id.instagramUrlEditText;
      EditText instagramUrlEditText = ViewBindings.findChildViewById(rootView, id);
      if (instagramUrlEditText == null) {
        break missingId;
      }

      id = R.id.phoneNumber1EditText;
      EditText phoneNumber1EditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber1EditText == null) {
        break missingId;
      }

      id = R.id.phoneNumber2EditText;
      EditText phoneNumber2EditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber2EditText == null) {
        break missingId;
      }

      id = R.id.updateButton;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.youtubeUrlEditText;
      EditText youtubeUrlEditText = ViewBindings.findChildViewById(rootView, id);
      if (youtubeUrlEditText == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat happens after all eight lookups, so a root of another type
      // fails here with ClassCastException.
      return new FragmentSchoolControlContactAddBinding((LinearLayoutCompat) rootView,
          email1EditText, email2EditText, facebookUrlEditText, instagramUrlEditText,
          phoneNumber1EditText, phoneNumber2EditText, updateButton, youtubeUrlEditText);
    }
    // getResourceName yields a package:id/entry string, so the message ends in id/updateButton
    // when the button is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
