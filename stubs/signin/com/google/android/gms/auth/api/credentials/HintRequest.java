// Stand-in for the Credentials API's HintRequest (play-services-auth 20): what kind of hint to pick. The
// stand-in picker only knows phone numbers.
package com.google.android.gms.auth.api.credentials;

public final class HintRequest {
    private HintRequest() {
    }

    public static final class Builder {
        public Builder setPhoneNumberIdentifierSupported(boolean supported) {
            return this;
        }

        public HintRequest build() {
            return new HintRequest();
        }
    }
}
