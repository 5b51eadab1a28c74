// Stand-in for Google Identity's SignInClient (play-services-auth): One Tap sign-in and the phone-number
// hint. Both hand back a PendingIntent that starts IdentityActivity (the stand-in account picker) for a
// result; the result Intent is then read here: the Google ID token "google-<account>" or the phone number,
// or an ApiException with status CANCELED when the picker was cancelled.
package com.google.android.gms.auth.api.identity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SignInClient {
    private final Context context;

    SignInClient(Activity activity) {
        this.context = activity;
    }

    public Task<BeginSignInResult> beginSignIn(BeginSignInRequest request) {
        return Tasks.forResult(new BeginSignInResult(picker(IdentityActivity.ACTION_SIGN_IN)));
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }

    public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
        String token = data == null ? null : data.getStringExtra(IdentityActivity.EXTRA_ID_TOKEN);
        if (token == null) {
            throw new ApiException(new Status(CommonStatusCodes.CANCELED, "The sign-in was cancelled"));
        }
        return new SignInCredential(token);
    }

    public Task<PendingIntent> getPhoneNumberHintIntent(GetPhoneNumberHintIntentRequest request) {
        return Tasks.forResult(picker(IdentityActivity.ACTION_PHONE_HINT));
    }

    public String getPhoneNumberFromIntent(Intent data) throws ApiException {
        String phone = data == null ? null : data.getStringExtra(IdentityActivity.EXTRA_PHONE_NUMBER);
        if (phone == null) {
            throw new ApiException(new Status(CommonStatusCodes.CANCELED, "No phone number was picked"));
        }
        return phone;
    }

    private PendingIntent picker(String action) {
        Intent intent = new Intent(action).setClass(context, IdentityActivity.class);
        return PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
