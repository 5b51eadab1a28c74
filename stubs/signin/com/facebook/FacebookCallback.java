// Stand-in for Facebook Login's FacebookCallback (com.facebook.android:facebook-login): how a login ends,
// as LoginManager reports it.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
