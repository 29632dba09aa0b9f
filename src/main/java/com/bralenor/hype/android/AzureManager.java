/*
 * Signs a user in through MSAL, fetches that user's profile from Microsoft Graph with the access
 * token it gets, and hands a small JSON profile to the hosting MainActivity. One cached instance
 * is reused while getInstance receives the same activity object and an equal client id; otherwise
 * a new one is built, and building one removes any accounts MSAL still has cached. The flow is:
 * getAzureAccountCredientials starts the sign-in, the activity forwards its onActivityResult here,
 * an auth callback stores authResult and calls callGraphAPI, and the Volley listeners pass on the
 * profile or show an error, sign out and dismiss the shared progress dialog.
 */
package com.bralenor.hype.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bralenor.hype.android.activity.MainActivity;
import com.bralenor.hypelibrary.android.utilities.CommonExceptionHandler;
import com.bralenor.hypelibrary.android.utilities.CommonUtil;
import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.AuthenticationResult;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.exception.MsalClientException;
import com.microsoft.identity.client.exception.MsalException;
import com.microsoft.identity.client.exception.MsalServiceException;
import com.microsoft.identity.client.exception.MsalUiRequiredException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AzureManager {

    /**
     * Shared instance, replaced whenever getInstance sees a different activity or client id.
     */
    private static AzureManager myInstance = null;

    /**
     * Static, so it holds the simple class name of the activity that built the most recent
     * instance, and every callback logs under it.
     */
    private static String tag = null;
    private Activity mContext;
    /**
     * Set by either auth callback on success; callGraphAPI and getHeaders both read it, so it must
     * be set before callGraphAPI runs.
     */
    private AuthenticationResult authResult;

    static final String[] SCOPES = {"https://graph.microsoft.com/User.Read"};

    static final String MSGRAPH_URL = "https://graph.microsoft.com/v1.0/me";

    /**
     * Static and read by the constructor, which is why getInstance assigns it before calling new.
     */
    private static String CLIENT_ID;
    private PublicClientApplication publicClientApplication;

    /**
     * One spinner for the whole flow: shown in getAzureAccountCredientials and dismissed, after an
     * isShowing check, on each exit of the callbacks and listeners.
     */
    ProgressDialog mProgress = null;

    /**
     * Reuses the instance only if it was built for this same activity object and an equal client
     * id; TextUtils.equals counts two nulls as equal. For example, when a new activity object
     * calls this, a new manager, spinner and MSAL client are built.
     */
    public static AzureManager getInstance(Activity context, String client_id) {
        if (myInstance == null || myInstance.mContext != context || !TextUtils.equals(CLIENT_ID, client_id)) {
            CLIENT_ID = client_id;
            myInstance = new AzureManager(context);
        }
        CLIENT_ID = client_id;
        return myInstance;
    }

    private AzureManager(Activity context) {
        this.mContext = context;
        tag = context.getClass().getSimpleName();

        // The spinner cannot be cancelled by the user, so the code paths that end the flow must
        // dismiss it.
        mProgress = new ProgressDialog(context);
        if(mProgress.isShowing())
            mProgress.dismiss();

        // Title and message are looked up for the activity's current locale through CommonUtil.
        mProgress.setTitle(CommonUtil.getLocaleStringResource(mContext.getResources().getConfiguration().locale, R.string.spinner_title_wait, mContext));
        mProgress.setMessage(CommonUtil.getLocaleStringResource(mContext.getResources().getConfiguration().locale, R.string.spinner_page_loading, mContext));
        mProgress.setIndeterminate(true);
        mProgress.setCancelable(false);

        publicClientApplication = null;
        // Built with the application context and the static CLIENT_ID that getInstance set just
        // before construction.
        publicClientApplication = new PublicClientApplication(mContext.getApplicationContext(), CLIENT_ID);

        /**
         * Get the users from MSAL.
         * If any accounts are still cached, remove them.
         */
        try {
            // A null or empty account list returns early; otherwise onSignOutClicked removes every
            // cached account, so each new manager starts with none.
            List<IAccount> accounts = publicClientApplication.getAccounts();
            if (accounts == null || accounts.size() <= 0)
                return;

            onSignOutClicked();
        }
        catch (IndexOutOfBoundsException ex) {
            // An IndexOutOfBoundsException goes to the shared handler, and construction still
            // completes.
            CommonExceptionHandler.handleException(ex);
        }
    }

    /**
     * Success takes the same path as the interactive callback. On error the spinner is dismissed
     * and the exception message is shown in a dialog, whatever the exception type.
     */
    private AuthenticationCallback getAuthSilentCallback() {
        return new AuthenticationCallback() {
            @Override
            public void onSuccess(final AuthenticationResult authenticationResult) {
                Log.d(tag, "Successfully authenticated");
                authResult = authenticationResult;

                /* Use the token with Microsoft Graph */
                callGraphAPI();
            }

            @Override
            public void onError(final MsalException exception) {
                if(mProgress.isShowing())
                    mProgress.dismiss();

                /* Failed to acquireToken */

                if (exception instanceof MsalClientException) {
                    /* Exception inside MSAL, more info inside MsalError.java */

                } else if (exception instanceof MsalServiceException) {
                    /* Exception when communicating with the STS, likely config issue */

                } else if (exception instanceof MsalUiRequiredException) {
                    /* Tokens expired or no session */
                }

                if(mProgress.isShowing())
                    mProgress.dismiss();

                CommonUtil.showDialog(mContext, mContext.getString(R.string.dialog_title_error), exception.getMessage(), Resources.ID_NULL, mContext.getString(R.string.dialog_button_ok), null, null, null);
            }

            @Override
            public void onCancel() {
                /* User canceled the authentication */
                if(mProgress.isShowing())
                    mProgress.dismiss();
            }
        };
    }

    /**
     * Callback that getAzureAccountCredientials passes to acquireToken.
     */
    private AuthenticationCallback getAuthInteractiveCallback() {
        return new AuthenticationCallback() {
            @Override
            public void onSuccess(AuthenticationResult authenticationResult) {
                Log.d(tag, "Successfully authenticated");

                authResult = authenticationResult;

                /* Use query with Microsoft Graph */
                callGraphAPI();
            }

            @Override
            public void onError(MsalException exception){
                if(mProgress.isShowing())
                    mProgress.dismiss();

                // An error whose message equals this text, ignoring case, ends with the spinner
                // dismissed and no dialog. Below, only client and service exceptions show a
                // dialog; any other type only dismisses the spinner.
                if(exception.getMessage().equalsIgnoreCase("authorization_failed;Received null intent")) {
                    return;
                }

                if (exception instanceof MsalClientException) {
                    /* Exception inside MSAL, more info inside MsalError.java */
                    CommonUtil.showDialog(mContext, mContext.getString(R.string.dialog_title_error), exception.getMessage(), Resources.ID_NULL, mContext.getString(R.string.dialog_button_ok), null, null, null);
                } else if (exception instanceof MsalServiceException) {
                    /* Exception when communicating with the STS, likely config issue */
                    CommonUtil.showDialog(mContext, mContext.getString(R.string.dialog_title_error), exception.getMessage(), Resources.ID_NULL, mContext.getString(R.string.dialog_button_ok), null, null, null);
                }
            }
            @Override
            public void onCancel() {
                /* User canceled the authentication */
                if(mProgress.isShowing())
                    mProgress.dismiss();
            }
        };
    }

    /**
     * Shows the spinner before MSAL starts its interactive sign-in; the result comes back through
     * onActivityResult and then the interactive callback.
     */
    public void getAzureAccountCredientials() {
        mProgress.show();
        publicClientApplication.acquireToken(mContext, SCOPES, getAuthInteractiveCallback());
    }

    /**
     * The hosting activity must forward its onActivityResult here so MSAL can complete the
     * interactive request and call the callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        publicClientApplication.handleInteractiveRequestRedirect(requestCode, resultCode, data);
    }

    private void callGraphAPI(){

        // With a null token the method returns before building a queue or sending anything.
        if(authResult.getAccessToken() == null){
            return;
        }

        // A new queue is made on each call, and each listener stops it when its single response
        // arrives.
        final RequestQueue queue = Volley.newRequestQueue(mContext);

        //build the request body
        JSONObject parameters = new JSONObject();

        // If putting the body field throws, only the spinner is dismissed; the request below is
        // still built and sent.
        try {
            parameters.put("key", "value");
        }
        catch (Exception e) {

            if(mProgress.isShowing())
                mProgress.dismiss();
        }

        // A GET to the Graph /me endpoint; the token travels only in the Authorization header
        // added by getHeaders.
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET,
                MSGRAPH_URL,
                parameters,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        queue.stop();
                        /* Successfully called graph, process data and send to UI */
                        Log.d(tag, "Response: " + response.toString());

                        // Fields are copied in order, and the first missing one throws
                        // JSONException and stops the copying. For example, if mobilePhone is
                        // absent, id, names and email are already in ssoJSON and that partial
                        // profile is still sent; if userPrincipalName is absent, email stays empty
                        // and the error dialog is shown.
                        String email = "";
                        JSONObject ssoJSON = new JSONObject();

                        try {
                            email = response.get("userPrincipalName").toString();
                            ssoJSON.put("id", response.get("id").toString());
                            ssoJSON.put("name", response.get("displayName").toString());
                            ssoJSON.put("first_name", response.get("givenName").toString());
                            ssoJSON.put("last_name", response.get("surname").toString());
                            ssoJSON.put("email", email);
                            ssoJSON.put("phone_no", response.get("mobilePhone").toString());
                        }
                        catch (JSONException ex) {
                            CommonExceptionHandler.handleException(ex);
                        }
                        finally {
                            // The finally block runs whether or not parsing failed. When an email
                            // was read, the profile goes to the activity, which must be a
                            // MainActivity for this cast to work; otherwise an error dialog is
                            // shown.
                            if(!CommonUtil.isNullOrEmpty(email) && email != "null") {
                                ((MainActivity)mContext).getHypeInterface().setSsoAuthToken(3, ssoJSON.toString());
                            }
                            else {
                                String dialogTitle = CommonUtil.getLocaleStringResource(mContext.getResources().getConfiguration().locale, R.string.dialog_title_error, mContext);
                                String dialogMessage = CommonUtil.getLocaleStringResource(mContext.getResources().getConfiguration().locale, R.string.azure_email_empty, mContext);
                                String dialogButton1_Text = CommonUtil.getLocaleStringResource(mContext.getResources().getConfiguration().locale, R.string.dialog_button_ok, mContext);

                                CommonUtil.showDialog(mContext, dialogTitle, dialogMessage, Resources.ID_NULL, dialogButton1_Text, null, null, null);
                            }

                            // After either outcome the cached accounts are removed, so no MSAL
                            // account stays cached once a profile has been fetched.
                            onSignOutClicked();

                            if(mProgress.isShowing())
                                mProgress.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Stops the per-call queue before reporting Volley's error message in a
                        // localized dialog and dismissing the spinner.
                        queue.stop();
                        /* Failed to call graph */

                        Log.d(tag, "Error: " + error.toString());

                        String dialogTitle = CommonUtil.getLocaleStringResource(mContext.getResources().getConfiguration().locale, R.string.dialog_title_error, mContext);
                        String dialogButton1_Text = CommonUtil.getLocaleStringResource(mContext.getResources().getConfiguration().locale, R.string.dialog_button_ok, mContext);

                        CommonUtil.showDialog(mContext, dialogTitle, error.getMessage(), Resources.ID_NULL, dialogButton1_Text, null, null, null);

                        if(mProgress.isShowing())
                            mProgress.dismiss();
                    }
                })
        {
            // Volley calls this when it sends the request, so the token is read from authResult at
            // that moment.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + authResult.getAccessToken());
                return headers;
            }
        };

        //Adding the request to the queue
        request.setRetryPolicy(new DefaultRetryPolicy(
                3000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        // The retry policy set just above gives each attempt a 3000 ms timeout and uses Volley's
        // default retry count and backoff multiplier; the request goes out once it is added to the
        // queue.
        queue.add(request);
    }

    /**
     * Removes every account that getAccounts returns, and a null list returns early. The
     * one-account branch and the loop give the same result for a single account, and an empty list
     * goes to the loop, which does nothing.
     */
    private void onSignOutClicked() {
        /**
         * Removes all accounts cached for this application.
         */
        try {
            List<IAccount> accounts = publicClientApplication.getAccounts();
            if (accounts == null)
                return;

            if (accounts.size() == 1) {
                /* We have only one account in the cache then we just remove the user token*/
                publicClientApplication.removeAccount(accounts.get(0));
            } else {
                /* We have multiple accounts in the cache - remove each of them */
                for(int i = 0; i < accounts.size(); i++) {
                    publicClientApplication.removeAccount(accounts.get(i));
                }
            }
        }
        catch (IndexOutOfBoundsException ex) {
            // Exception is passed to the shared handler; accounts removed before it stay removed.
            CommonExceptionHandler.handleException(ex);
        }
    }
}
