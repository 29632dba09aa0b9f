// Stand-in for Google Sign-In's GoogleSignInAccount (the real service can't be had here).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String serverAuthCode;
    private final String email;
    private final String displayName;

    GoogleSignInAccount(String serverAuthCode, String email, String displayName) {
        this.serverAuthCode = serverAuthCode;
        this.email = email;
        this.displayName = displayName;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }
}
