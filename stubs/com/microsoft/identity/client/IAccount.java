// Stand-in for Microsoft MSAL's IAccount (the real sign-in service can't be had here).
package com.microsoft.identity.client;

public interface IAccount {
    String getUsername();
}
