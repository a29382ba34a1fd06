/*
 * Only name, email and photo; Firebase's FirebaseUser is abstract, with getUid.
 */
package com.google.firebase.auth;

import android.net.Uri;

import androidx.annotation.Nullable;

/** Stand-in (see GoogleAuthProvider): the signed-in user's Google profile. */
public class FirebaseUser {
  @Nullable private final String displayName;
  @Nullable private final String email;
  @Nullable private final Uri photoUrl;

  FirebaseUser(@Nullable String displayName, @Nullable String email, @Nullable Uri photoUrl) {
    this.displayName = displayName;
    this.email = email;
    this.photoUrl = photoUrl;
  }

  @Nullable
  public String getDisplayName() {
    return displayName;
  }

  @Nullable
  public String getEmail() {
    return email;
  }

  @Nullable
  public Uri getPhotoUrl() {
    return photoUrl;
  }
}
