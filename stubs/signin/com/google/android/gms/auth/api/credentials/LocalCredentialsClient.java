// Stand-in part of the Credentials API (play-services-auth 20; not in the real library): the client that
// GoogleApiClient.Builder builds for Auth.CREDENTIALS_API. It binds to no Play services: connecting always
// succeeds at once, and the hint picker works without it.
package com.google.android.gms.auth.api.credentials;

import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

public final class LocalCredentialsClient implements Api.Client {
    private boolean connected;

    private LocalCredentialsClient() {
    }

    @Override
    public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        // connect() reports success from inside itself, so there is never a connecting phase and
        // isConnecting() can always return false.
        connected = true;
        callbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
    }

    @Override
    public void disconnect() {
        connected = false;
    }

    @Override
    public void disconnect(String reason) {
        // The reason is dropped and getLastDisconnectMessage() stays null, unlike the real
        // BaseGmsClient, which keeps the last reason.
        connected = false;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public boolean isConnecting() {
        return false;
    }

    @Override
    public int getMinApkVersion() {
        return 0;
    }

    @Override
    public Intent getSignInIntent() {
        return null;
    }

    @Override
    public IBinder getServiceBrokerBinder() {
        return null;
    }

    @Override
    public String getEndpointPackageName() {
        return "com.google.android.gms";
    }

    @Override
    public String getLastDisconnectMessage() {
        return null;
    }

    @Override
    public Set<Scope> getScopesForConnectionlessNonSignIn() {
        return Collections.emptySet();
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }

    @Override
    public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
    }

    @Override
    public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
        // Sign-out completes at once on the calling thread, since there is no service to tell.
        callbacks.onSignOutComplete();
    }

    @Override
    public boolean providesSignIn() {
        return false;
    }

    @Override
    public boolean requiresAccount() {
        return false;
    }

    @Override
    public boolean requiresGooglePlayServices() {
        return false;
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }

    @Override
    public Feature[] getAvailableFeatures() {
        return new Feature[0];
    }

    @Override
    public Feature[] getRequiredFeatures() {
        return new Feature[0];
    }

    /** Builds this client for GoogleApiClient.Builder. */
    static final class Builder extends Api.AbstractClientBuilder<LocalCredentialsClient, Api.ApiOptions.NoOptions> {
        @Override
        public LocalCredentialsClient buildClient(android.content.Context context, android.os.Looper looper,
                com.google.android.gms.common.internal.ClientSettings settings, Api.ApiOptions.NoOptions options,
                com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks callbacks,
                com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener listener) {
            return new LocalCredentialsClient();
        }
    }

    /** The Api key of this client (Auth.CREDENTIALS_API). */
    public static final Api<Api.ApiOptions.NoOptions> API =
            new Api<>("Auth.CREDENTIALS_API", new Builder(), new Api.ClientKey<LocalCredentialsClient>());
}
