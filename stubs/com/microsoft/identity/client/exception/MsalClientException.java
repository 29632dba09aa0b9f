// Stand-in for Microsoft MSAL's MsalClientException (the real sign-in service can't be had here).
package com.microsoft.identity.client.exception;

public class MsalClientException extends MsalException {
    public MsalClientException(String message) {
        super(message);
    }
}
