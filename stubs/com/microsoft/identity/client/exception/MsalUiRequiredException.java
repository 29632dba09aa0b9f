// Stand-in for Microsoft MSAL's MsalUiRequiredException (the real sign-in service can't be had here).
package com.microsoft.identity.client.exception;

public class MsalUiRequiredException extends MsalException {
    public MsalUiRequiredException(String message) {
        super(message);
    }
}
