// Stand-in for Microsoft MSAL's MsalException (the real sign-in service can't be had here).
package com.microsoft.identity.client.exception;

public class MsalException extends Exception {
    public MsalException(String message) {
        super(message);
    }
}
