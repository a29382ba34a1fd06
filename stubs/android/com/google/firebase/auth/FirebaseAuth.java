package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

/**
 * Stand-in (see GoogleAuthProvider). One instance per process; the returned tasks are the real
 * play-services-tasks ones, already complete, so listeners run on the main thread.
 */
public class FirebaseAuth {
  private static final FirebaseAuth INSTANCE = new FirebaseAuth();

  @Nullable private volatile FirebaseUser currentUser;

  private FirebaseAuth() {}

  @NonNull
  public static FirebaseAuth getInstance() {
    return INSTANCE;
  }

  @Nullable
  public FirebaseUser getCurrentUser() {
    return currentUser;
  }

  /** Signs in as the credential's user, or fails when its token was not verified. */
  @NonNull
  public Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
    FirebaseUser user = credential.user;
    if (user == null) {
      return Tasks.forException(
          new FirebaseException("The supplied auth credential is malformed or has expired."));
    }
    currentUser = user;
    return Tasks.forResult(() -> user);
  }
}
