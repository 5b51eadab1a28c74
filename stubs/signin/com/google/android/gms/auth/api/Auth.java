// Stand-in for play-services-auth's Auth entry point (version 20): the Credentials API and its Api key for
// GoogleApiClient, served locally (see credentials.CredentialsApi and credentials.LocalCredentialsClient).
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.credentials.CredentialsApi;
import com.google.android.gms.auth.api.credentials.LocalCredentialsClient;
import com.google.android.gms.common.api.Api;

public final class Auth {
    private Auth() {
    }

    public static final Api<Api.ApiOptions.NoOptions> CREDENTIALS_API = LocalCredentialsClient.API;

    public static final CredentialsApi CredentialsApi = com.google.android.gms.auth.api.credentials.CredentialsApi.LOCAL;
}
