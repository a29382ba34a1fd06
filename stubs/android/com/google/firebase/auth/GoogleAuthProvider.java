/*
 * Stand-in for firebase-auth, which no package registry reachable here serves. Only the members
 * Login calls are present: FirebaseAuth.getInstance(), signInWithCredential(...) and currentUser,
 * FirebaseUser's displayName, email and photoUrl, and GoogleAuthProvider.getCredential(...).
 *
 * The real Firebase Auth verifies the Google ID token with Google's servers and takes the user from
 * the token's claims. Here nothing can be verified: the user is read from the claims of the token
 * (a JWT: header.payload.signature, the payload base64url JSON with name, email and picture) that
 * the sign-in result carries. A token that does not read as one gives a credential without a user,
 * and signing in with it fails, as Firebase rejects a token it cannot verify.
 */
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public final class GoogleAuthProvider {
  private GoogleAuthProvider() {}

  /** The credential carries the name, email and photo that the ID token's claims name. */
  @NonNull
  public static AuthCredential getCredential(@Nullable String idToken, @Nullable String accessToken) {
    try {
      String payload = idToken.split("\\.")[1];
      JSONObject claims = new JSONObject(
          new String(Base64.decode(payload, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), "UTF-8"));
      String picture = claims.optString("picture", "");
      return new AuthCredential(new FirebaseUser(claims.getString("name"), claims.getString("email"),
          picture.isEmpty() ? null : Uri.parse(picture)));
    } catch (Exception e) {
      return new AuthCredential(null);
    }
  }
}
