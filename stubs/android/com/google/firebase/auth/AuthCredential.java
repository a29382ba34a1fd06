package com.google.firebase.auth;

import androidx.annotation.Nullable;

/** Stand-in (see GoogleAuthProvider): the user a verified token names, or null when unverified. */
public class AuthCredential {
  @Nullable final FirebaseUser user;

  AuthCredential(@Nullable FirebaseUser user) {
    this.user = user;
  }
}
