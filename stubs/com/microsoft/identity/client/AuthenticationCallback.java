// Stand-in for Microsoft MSAL's AuthenticationCallback (the real sign-in service can't be had here).
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface AuthenticationCallback {
    void onSuccess(AuthenticationResult authenticationResult);

    void onError(MsalException exception);

    void onCancel();
}
