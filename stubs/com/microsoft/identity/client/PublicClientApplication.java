// Stand-in for Microsoft MSAL's PublicClientApplication (the real sign-in service can't be had here).
package com.microsoft.identity.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.microsoft.identity.client.exception.MsalClientException;
import com.microsoft.identity.client.exception.MsalServiceException;
import com.microsoft.identity.client.exception.MsalUiRequiredException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PublicClientApplication {
    public static final String ACTION_SIGN_IN = "com.microsoft.identity.client.SIGN_IN";
    public static final String EXTRA_CLIENT_ID = "client_id";
    public static final String EXTRA_SCOPES = "scopes";
    public static final String EXTRA_ACCESS_TOKEN = "access_token";
    public static final String EXTRA_EXPIRES_IN = "expires_in";
    public static final String EXTRA_USERNAME = "username";
    public static final int REQUEST_CODE = 1001;

    // Signed-in accounts with their last token, per client id.
    private static final Map<String, List<AuthenticationResult>> CACHE = new HashMap<>();

    private final String clientId;
    private AuthenticationCallback pendingCallback;

    public PublicClientApplication(Context context, String clientId) {
        this.clientId = clientId;
    }

    public List<IAccount> getAccounts() {
        List<IAccount> accounts = new ArrayList<>();
        for (AuthenticationResult result : cached()) {
            accounts.add(result.getAccount());
        }
        return accounts;
    }

    public boolean removeAccount(IAccount account) {
        return cached().removeIf(result -> result.getAccount() == account);
    }

    public void acquireToken(Activity activity, String[] scopes, AuthenticationCallback callback) {
        pendingCallback = callback;
        Intent intent = new Intent(ACTION_SIGN_IN)
                .putExtra(EXTRA_CLIENT_ID, clientId)
                .putExtra(EXTRA_SCOPES, scopes);
        // Starts an activity for this custom sign-in action, whereas real MSAL signs in through a
        // browser or broker.
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void handleInteractiveRequestRedirect(int requestCode, int resultCode, Intent data) {
        AuthenticationCallback callback = pendingCallback;
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        pendingCallback = null;

        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
            return;
        }
        if (data == null) {
            callback.onError(new MsalClientException("authorization_failed;Received null intent"));
            return;
        }
        String accessToken = data.getStringExtra(EXTRA_ACCESS_TOKEN);
        if (accessToken == null) {
            callback.onError(new MsalServiceException("authorization_failed;No access token in the answer"));
            return;
        }

        String username = data.getStringExtra(EXTRA_USERNAME);
        cached().removeIf(result -> Objects.equals(result.getAccount().getUsername(), username));
        IAccount account = () -> username;
        Date expiresOn = new Date(System.currentTimeMillis() + data.getLongExtra(EXTRA_EXPIRES_IN, 0) * 1000);
        AuthenticationResult result = new AuthenticationResult(accessToken, expiresOn, account);
        // Tokens live only in this process's static map, whereas real MSAL keeps its token cache
        // in shared preferences across restarts.
        cached().add(result);
        callback.onSuccess(result);
    }

    /**
     * Answers at once from the in-memory cache and never refreshes, whereas real MSAL renews an
     * expired token with its refresh token before it asks for interaction.
     */
    public void acquireTokenSilentAsync(String[] scopes, IAccount account, AuthenticationCallback callback) {
        for (AuthenticationResult result : cached()) {
            if (result.getAccount() == account && result.getExpiresOn().after(new Date())) {
                callback.onSuccess(result);
                return;
            }
        }
        callback.onError(new MsalUiRequiredException("no_tokens_found;No valid cached token for this account"));
    }

    private List<AuthenticationResult> cached() {
        return CACHE.computeIfAbsent(clientId, id -> new ArrayList<>());
    }
}
