package com.google.firebase.auth;

import androidx.annotation.Nullable;

/** Stand-in (see GoogleAuthProvider): the outcome of a successful sign-in. */
public interface AuthResult {
  @Nullable
  FirebaseUser getUser();
}
