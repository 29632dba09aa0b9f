// Stand-in for Microsoft MSAL's AuthenticationResult (the real sign-in service can't be had here).
package com.microsoft.identity.client;

import java.util.Date;

public class AuthenticationResult {
    private final String accessToken;
    private final Date expiresOn;
    private final IAccount account;

    AuthenticationResult(String accessToken, Date expiresOn, IAccount account) {
        this.accessToken = accessToken;
        this.expiresOn = expiresOn;
        this.account = account;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Date getExpiresOn() {
        return expiresOn;
    }

    public IAccount getAccount() {
        return account;
    }
}
