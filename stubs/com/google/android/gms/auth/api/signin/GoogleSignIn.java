// Stand-in for Google Sign-In's GoogleSignIn (the real service can't be had here).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignIn {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.SIGN_IN";
    public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    public static final String EXTRA_SCOPES = "scopes";
    public static final String EXTRA_REQUEST_EMAIL = "requestEmail";
    public static final String EXTRA_AUTH_CODE = "authCode";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_DISPLAY_NAME = "displayName";
    public static final int SIGN_IN_CANCELLED = 12501;

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        // The account is built from three plain string extras here, whereas the real call unpacks
        // the result that Google's sign-in screen puts into the intent.
        if (data == null || (data.getStringExtra(EXTRA_AUTH_CODE) == null && data.getStringExtra(EXTRA_EMAIL) == null)) {
            return Task.forException(new ApiException(SIGN_IN_CANCELLED, "no account in the sign-in answer"));
        }
        return Task.forResult(new GoogleSignInAccount(data.getStringExtra(EXTRA_AUTH_CODE),
                data.getStringExtra(EXTRA_EMAIL), data.getStringExtra(EXTRA_DISPLAY_NAME)));
    }
}
