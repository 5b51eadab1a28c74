// Stand-in for the Credentials API (play-services-auth 20), reached as Auth.CredentialsApi: the hint picker
// is the stand-in IdentityActivity, which answers with a Credential for the phone number in the
// `signin.google.phone` setting, or cancels.
package com.google.android.gms.auth.api.credentials;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.identity.IdentityActivity;
import com.google.android.gms.common.api.GoogleApiClient;

public interface CredentialsApi {
    PendingIntent getHintPickerIntent(GoogleApiClient client, HintRequest request);

    /** The stand-in's implementation. */
    CredentialsApi LOCAL = (client, request) -> {
        Context context = client.getContext();
        Intent intent = new Intent(IdentityActivity.ACTION_CREDENTIAL_HINT).setClass(context, IdentityActivity.class);
        return PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    };
}
