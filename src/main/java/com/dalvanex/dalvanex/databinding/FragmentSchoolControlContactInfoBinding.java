/*
 * Gives typed access to the 20 views of the fragment_school_control_contact_info layout under a
 * ConstraintLayout root. These are three CardViews, their three textCard captions, and seven value
 * and label TextView pairs for name, phone, website, address, email, Facebook and YouTube. The
 * inflate overloads inflate that layout and hand the root to bind, which looks up every view by id
 * in a fixed order and builds the binding only once all of them are found. A missing view stops
 * bind with a NullPointerException naming that view's resource, so a binding never holds a null
 * field.
 */
package com.dalvanex.dalvanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvanex.dalvanex.R;

public final class FragmentSchoolControlContactInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view fields are public and final and are filled once by the constructor, so code using the
   * binding reads the views directly instead of calling findViewById.
   */
  @NonNull
  public final CardView cardSchoolName;

  @NonNull
  public final CardView cardSchoolPhone;

  @NonNull
  public final CardView cardSchoolWebsite;

  @NonNull
  public final TextView textCardName;

  @NonNull
  public final TextView textCardPhone;

  @NonNull
  public final TextView textCardWebsite;

  @NonNull
  public final TextView tvSchoolAddress;

  @NonNull
  public final TextView tvSchoolAddressLabel;

  @NonNull
  public final TextView tvSchoolEmail;

  @NonNull
  public final TextView tvSchoolEmailLabel;

  @NonNull
  public final TextView tvSchoolFacebook;

  @NonNull
  public final TextView tvSchoolFacebookLabel;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvSchoolNameLabel;

  @NonNull
  public final TextView tvSchoolPhone;

  @NonNull
  public final TextView tvSchoolPhoneLabel;

  @NonNull
  public final TextView tvSchoolWebsite;

  @NonNull
  public final TextView tvSchoolWebsiteLabel;

  @NonNull
  public final TextView tvSchoolYouTube;

  @NonNull
  public final TextView tvSchoolYouTubeLabel;

  /**
   * Private, so instances come only from bind, which passes each view after checking that it is
   * non-null.
   */
  private FragmentSchoolControlContactInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardSchoolName, @NonNull CardView cardSchoolPhone,
      @NonNull CardView cardSchoolWebsite, @NonNull TextView textCardName,
      @NonNull TextView textCardPhone, @NonNull TextView textCardWebsite,
      @NonNull TextView tvSchoolAddress, @NonNull TextView tvSchoolAddressLabel,
      @NonNull TextView tvSchoolEmail, @NonNull TextView tvSchoolEmailLabel,
      @NonNull TextView tvSchoolFacebook, @NonNull TextView tvSchoolFacebookLabel,
      @NonNull TextView tvSchoolName, @NonNull TextView tvSchoolNameLabel,
      @NonNull TextView tvSchoolPhone, @NonNull TextView tvSchoolPhoneLabel,
      @NonNull TextView tvSchoolWebsite, @NonNull TextView tvSchoolWebsiteLabel,
      @NonNull TextView tvSchoolYouTube, @NonNull TextView tvSchoolYouTubeLabel) {
    this.rootView = rootView;
    this.cardSchoolName = cardSchoolName;
    this.cardSchoolPhone = cardSchoolPhone;
    this.cardSchoolWebsite = cardSchoolWebsite;
    this.textCardName = textCardName;
    this.textCardPhone = textCardPhone;
    this.textCardWebsite = textCardWebsite;
    this.tvSchoolAddress = tvSchoolAddress;
    this.tvSchoolAddressLabel = tvSchoolAddressLabel;
    this.tvSchoolEmail = tvSchoolEmail;
    this.tvSchoolEmailLabel = tvSchoolEmailLabel;
    this.tvSchoolFacebook = tvSchoolFacebook;
    this.tvSchoolFacebookLabel = tvSchoolFacebookLabel;
    this.tvSchoolName = tvSchoolName;
    this.tvSchoolNameLabel = tvSchoolNameLabel;
    this.tvSchoolPhone = tvSchoolPhone;
    this.tvSchoolPhoneLabel = tvSchoolPhoneLabel;
    this.tvSchoolWebsite = tvSchoolWebsite;
    this.tvSchoolWebsiteLabel = tvSchoolWebsiteLabel;
    this.tvSchoolYouTube = tvSchoolYouTube;
    this.tvSchoolYouTubeLabel = tvSchoolYouTubeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolControlContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolControlContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it. Attaching is
    // left to the next step, which keeps the returned view the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_school_control_contact_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolControlContactInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in "id".
    int id;
    // The labelled block works like a jump target. The success path returns from inside it, so the
    // code after the block runs only when one of the breaks fired.
    missingId: {
      id = R.id.cardSchoolName;
      // findChildViewById searches the views below rootView, so the root's own id is not matched.
      // It returns null instead of throwing when no view has the id.
      CardView cardSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (cardSchoolName == null) {
        break missingId;
      }

      id = R.id.cardSchoolPhone;
      CardView cardSchoolPhone = ViewBindings.findChildViewById(rootView, id);
      if (cardSchoolPhone == null) {
        break missingId;
      }

      id = R.id.cardSchoolWebsite;
      CardView cardSchoolWebsite = ViewBindings.findChildViewById(rootView, id);
      if (cardSchoolWebsite == null) {
        break missingId;
      }

      // Each textCard view is found by its own id rather than through a CardView field, so bind
      // depends only on the view lying somewhere under rootView, not on which parent holds it.
      id = R.id.textCardName;
      TextView textCardName = ViewBindings.findChildViewById(rootView, id);
      if (textCardName == null) {
        break missingId;
      }

      id = R.id.textCardPhone;
      TextView textCardPhone = ViewBindings.findChildViewById(rootView, id);
      if (textCardPhone == null) {
        break missingId;
      }

      id = R.id.textCardWebsite;
      TextView textCardWebsite = ViewBindings.findChildViewById(rootView, id);
      if (textCardWebsite == null) {
        break missingId;
      }

      id = R.id.tvSchoolAddress;
      TextView tvSchoolAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolAddress == null) {
        break missingId;
      }

      id = R.id.tvSchoolAddressLabel;
      TextView tvSchoolAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolAddressLabel == null) {
        break missingId;
      }

      // The lookups run in constructor-parameter order, and only the first missing view is
      // reported. For example, if both tvSchoolEmail and tvSchoolYouTube are absent, the message
      // names tvSchoolEmail.
      id = R.id.tvSchoolEmail;
      TextView tvSchoolEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolEmail == null) {
        break missingId;
      }

      id = R.id.tvSchoolEmailLabel;
      TextView tvSchoolEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolEmailLabel == null) {
        break missingId;
      }

      id = R.id.tvSchoolFacebook;
      TextView tvSchoolFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolFacebook == null) {
        break missingId;
      }

      id = R.id.tvSchoolFacebookLabel;
      TextView tvSchoolFacebookLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolFacebookLabel == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tvSchoolNameLabel;
      TextView tvSchoolNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolNameLabel == null) {
        break missingId;
      }

      id = R.id.tvSchoolPhone;
      TextView tvSchoolPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolPhone == null) {
        break missingId;
      }

      id = R.id.tvSchoolPhoneLabel;
      TextView tvSchoolPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tvSchoolWebsite;
      TextView tvSchoolWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolWebsite == null) {
        break missingId;
      }

      id = R.id.tvSchoolWebsiteLabel;
      TextView tvSchoolWebsiteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolWebsiteLabel == null) {
        break missingId;
      }

      id = R.id.tvSchoolYouTube;
      TextView tvSchoolYouTube = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolYouTube == null) {
        break missingId;
      }

      id = R.id.tvSchoolYouTubeLabel;
      TextView tvSchoolYouTubeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolYouTubeLabel == null) {
        break missingId;
      }

      // This is reached only after all 20 lookups succeed. The cast assumes the layout root is a
      // ConstraintLayout and throws a ClassCastException otherwise.
      return new FragmentSchoolControlContactInfoBinding((ConstraintLayout) rootView, cardSchoolName,
          cardSchoolPhone, cardSchoolWebsite, textCardName, textCardPhone, textCardWebsite,
          tvSchoolAddress, tvSchoolAddressLabel, tvSchoolEmail, tvSchoolEmailLabel,
          tvSchoolFacebook, tvSchoolFacebookLabel, tvSchoolName, tvSchoolNameLabel, tvSchoolPhone,
          tvSchoolPhoneLabel, tvSchoolWebsite, tvSchoolWebsiteLabel, tvSchoolYouTube,
          tvSchoolYouTubeLabel);
    }
    // Turns the integer id left by the break into its full resource name in package:type/entry
    // form, so the message ends in, for example, id/tvSchoolYouTubeLabel.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null makes a layout that lacks any required view fail at
    // bind time, not at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
