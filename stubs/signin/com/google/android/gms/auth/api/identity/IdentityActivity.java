// Stand-in part of Google Identity (play-services-auth; not in the real library): the screen that Google's
// One Tap sign-in and phone-number hint would show. There are no Google accounts here, so it answers at once
// from settings (Java system properties) and finishes:
// - sign-in: RESULT_OK with the ID token "google-<account>" when `signin.google.account` is set, otherwise
//   RESULT_CANCELED (read by SignInClient.getSignInCredentialFromIntent as a CANCELED ApiException);
// - phone hint (Identity and the older Auth.CredentialsApi): RESULT_OK with the number in
//   `signin.google.phone` (e.g. "+14155550100"), otherwise RESULT_CANCELED.
// The PendingIntents of SignInClient and CredentialsApi start it for a result; under Robolectric a test
// builds it from the started intent and hands its result back to the caller.
package com.google.android.gms.auth.api.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.credentials.Credential;

public class IdentityActivity extends Activity {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.identity.SIGN_IN";
    static final String ACTION_PHONE_HINT = "com.google.android.gms.auth.api.identity.PHONE_HINT";
    public static final String ACTION_CREDENTIAL_HINT = "com.google.android.gms.auth.api.credentials.HINT";
    static final String EXTRA_ID_TOKEN = "com.google.android.gms.auth.api.identity.ID_TOKEN";
    static final String EXTRA_PHONE_NUMBER = "com.google.android.gms.auth.api.identity.PHONE_NUMBER";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String action = getIntent().getAction();
        Intent answer = new Intent();
        boolean ok = false;
        if (ACTION_SIGN_IN.equals(action)) {
            String account = setting("signin.google.account");
            if (account != null) {
                answer.putExtra(EXTRA_ID_TOKEN, "google-" + account);
                ok = true;
            }
        } else if (ACTION_PHONE_HINT.equals(action) || ACTION_CREDENTIAL_HINT.equals(action)) {
            String phone = setting("signin.google.phone");
            if (phone != null) {
                answer.putExtra(EXTRA_PHONE_NUMBER, phone).putExtra(Credential.EXTRA_KEY, new Credential(phone));
                ok = true;
            }
        }
        setResult(ok ? RESULT_OK : RESULT_CANCELED, answer);
        finish();
    }

    private static String setting(String name) {
        String value = System.getProperty(name);
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }
}
