// Stand-in for Google Identity's SignInCredential (play-services-auth): the credential picked in One Tap,
// i.e. its Google ID token ("google-<account>").
package com.google.android.gms.auth.api.identity;

public final class SignInCredential {
    private final String googleIdToken;

    SignInCredential(String googleIdToken) {
        this.googleIdToken = googleIdToken;
    }

    public String getGoogleIdToken() {
        return googleIdToken;
    }
}
