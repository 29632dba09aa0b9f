// Stand-in for Microsoft MSAL's MsalServiceException (the real sign-in service can't be had here).
package com.microsoft.identity.client.exception;

public class MsalServiceException extends MsalException {
    public MsalServiceException(String message) {
        super(message);
    }
}
