/*
 * Connects an activity to a Microsoft account through MSAL and reports results to the host
 * activity's interface as JSON. getInstance and getsilentUpdateInstance keep one shared object per
 * activity and client ID. getTokenSilently tries a silent token for a single cached account and
 * falls back to the interactive flow, while getAzureAccountCredientials goes interactive directly.
 * An interactive token is followed by a Graph /me request supplying email and name, whereas a
 * silent token is reported without it. onActivityResult must receive the activity's results so the
 * interactive flow can finish.
 */
package com.bralenor.hype.android.Calender;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bralenor.hype.android.R;
import com.bralenor.hype.android.activity.MainActivity;
import com.bralenor.hypelibrary.android.utilities.CommonExceptionHandler;
import com.bralenor.hypelibrary.android.utilities.CommonUtil;
import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.AuthenticationResult;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OutlookCalender {
    /**
     * Permissions requested by both the silent and the interactive token calls.
     */
    final static String[] SCOPES = {
            "https://graph.microsoft.com/Calendars.ReadWrite",
            "https://graph.microsoft.com/User.Read"};

    /* Azure AD v2 Configs */
    final static String MSGRAPH_URL = "https://graph.microsoft.com/v1.0/me";
    /**
     * Passed to MSAL and to dialogs; callbacks cast it to MainActivity.
     */
    private Activity mContext;
    private PublicClientApplication publicClientApplication;
    private static OutlookCalender myInstance;
    /**
     * Latest token result, written by the callbacks and read later by callGraphAPI and its
     * Authorization header.
     */
    private AuthenticationResult authResult;
    /**
     * Static because the constructor reads it, so getInstance must set it before constructing.
     */
    private static String CLIENT_ID;
    private static String tag = null;

    ProgressDialog mProgress = null;

    /**
     * Obtain instances through getInstance. Builds a non-cancelable wait dialog and an MSAL client
     * for the application context, using the client ID currently held in the static field.
     */
    private OutlookCalender(Activity mContext) {
        this.mContext = mContext;
        tag = mContext.getClass().getSimpleName();

        // Instantiate progress dialog box
        mProgress = new ProgressDialog(mContext);
        if (mProgress.isShowing()) {
            mProgress.dismiss();
        }

        mProgress.setTitle(CommonUtil.getLocaleStringResource(
                this.mContext.getResources().getConfiguration().locale,
                R.string.spinner_title_wait, this.mContext));
        mProgress.setMessage(CommonUtil.getLocaleStringResource(
                this.mContext.getResources().getConfiguration().locale,
                R.string.spinner_page_loading, this.mContext));
        mProgress.setIndeterminate(true);
        mProgress.setCancelable(false);

        publicClientApplication = null;
        //  To initialize the application with your Application ID.
        publicClientApplication = new PublicClientApplication(mContext.getApplicationContext(), OutlookCalender.CLIENT_ID);
    }

    /**
     * Returns null for a null activity or a null or blank ID, e.g. "  " trims to length 0. A new
     * instance replaces the old one when none exists, the activity differs by reference, or the ID
     * changed; the ID is stored first because the constructor reads it.
     */
    public static OutlookCalender getInstance(Activity mContext, String CLIENT_ID) {
        if (mContext == null || CLIENT_ID == null || CLIENT_ID.trim().length() == 0) {
            return null;
        } else if (myInstance == null || myInstance.mContext != mContext || !CLIENT_ID.equals(OutlookCalender.CLIENT_ID)) {
            OutlookCalender.CLIENT_ID = CLIENT_ID;
            OutlookCalender.myInstance = new OutlookCalender(mContext);
        }
        OutlookCalender.CLIENT_ID = CLIENT_ID;
        return myInstance;

    }
    /**
     * Same checks and replacement rules as getInstance.
     */
    public static OutlookCalender getsilentUpdateInstance(Activity mContext, String CLIENT_ID) {
        if (mContext == null || CLIENT_ID == null || CLIENT_ID.trim().length() == 0) {
            return null;
        } else if (myInstance == null || myInstance.mContext != mContext || !CLIENT_ID.equals(OutlookCalender.CLIENT_ID)) {
            OutlookCalender.CLIENT_ID = CLIENT_ID;
            OutlookCalender.myInstance = new OutlookCalender(mContext);
        }
        OutlookCalender.CLIENT_ID = CLIENT_ID;
        return myInstance;

    }

    /**
     * Used by getTokenSilently for a single cached account.
     */
    private AuthenticationCallback getAuthSilentCallback() {
        return new AuthenticationCallback() {
            @Override
            public void onSuccess(AuthenticationResult authenticationResult) {
                /* Successfully got a token, use it */
                if (mProgress.isShowing()) {
                    mProgress.dismiss();
                }
                authResult = authenticationResult;
                JSONObject jsonObject = new JSONObject();
                try {
                    // silentUpdate marks this payload as coming from the silent path, which
                    // carries no email or name because Graph is not called here.
                    jsonObject.put("silentUpdate", true);
                    jsonObject.put("accessToken", authResult.getAccessToken());
                    jsonObject.put("expiry", authResult.getExpiresOn());
                } catch (JSONException e) {
                    CommonExceptionHandler.handleException(e);

                }

                ((MainActivity) mContext).getHypeInterface().setOutlookGoogleToken(2, jsonObject.toString());


            }

            @Override
            public void onError(MsalException exception) {
                /* Failed to acquireToken */
                publicClientApplication.acquireToken(mContext, SCOPES, getAuthInteractiveCallback());
            }

            @Override
            public void onCancel() {
                /* User canceled the authentication */
                if (mProgress.isShowing()) {
                    mProgress.dismiss();
                }

                JSONObject jsonObject = new JSONObject();
                try {

                    // Cancel is reported to the host as an error payload with a localized message,
                    // with 2 as the first argument.
                    jsonObject.put("error", mContext.getString(R.string.outlook_cancelClickError));
                } catch (JSONException e) {
                    CommonExceptionHandler.handleException(e);

                }

                ((MainActivity) mContext).getHypeInterface().setOutlookGoogleToken(2, jsonObject.toString());
            }
        };
    }

    /**
     * Handles the interactive sign-in started by getAzureAccountCredientials, getTokenSilently or
     * a failed silent attempt.
     */
    private AuthenticationCallback getAuthInteractiveCallback() {
        return new AuthenticationCallback() {
            @Override
            public void onSuccess(AuthenticationResult authenticationResult) {
                /* Successfully got a token, use it */

                authResult = authenticationResult;

                // Success does not notify the host here; the Graph lookup adds email and name,
                // sends the payload and closes the dialog.
                callGraphAPI();

            }

            @Override
            public void onError(MsalException exception) {


                if (mProgress.isShowing()) {
                    mProgress.dismiss();
                }
                JSONObject jsonObject = new JSONObject();
                try {
                        // Every interactive error maps to the same popup-window message; the
                        // exception detail is not passed on.
                        jsonObject.put("error", mContext.getString(R.string.outlook_popupWindowError));
                } catch (JSONException e) {
                    CommonExceptionHandler.handleException(e);

                }

                ((MainActivity) mContext).getHypeInterface().setOutlookGoogleToken(2, jsonObject.toString());

            }

            @Override
            public void onCancel() {
                /* User canceled the authentication */
                if (mProgress.isShowing()) {
                    mProgress.dismiss();
                }
                JSONObject jsonObject = new JSONObject();
                try {

                        jsonObject.put("error", mContext.getString(R.string.outlook_cancelClickError));
                } catch (JSONException e) {
                    CommonExceptionHandler.handleException(e);

                }

                ((MainActivity) mContext).getHypeInterface().setOutlookGoogleToken(2, jsonObject.toString());


            }
        };
    }


    /**
     * Shows the loading dialog and starts the interactive flow regardless of any cached account.
     */
    public void getAzureAccountCredientials() {
        mProgress.setMessage(CommonUtil.getLocaleStringResource(
                this.mContext.getResources().getConfiguration().locale,
                R.string.spinner_page_loading, this.mContext));
        mProgress.show();
        publicClientApplication.acquireToken(mContext, SCOPES, getAuthInteractiveCallback());
    }

    /**
     * MSAL completes the interactive request from this result, so the host activity must pass its
     * activity results here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        /* Pass the callback to the MSAL object so it can be called back with the authentication result. */
        publicClientApplication.handleInteractiveRequestRedirect(requestCode, resultCode, data);
    }

    /**
     * Use Volley to make an HTTP request to the /me endpoint from MS Graph using an access token obtained from the
     * PublicClientApplication
     */
    private void callGraphAPI() {

        // Nothing is sent or reported without a token.
        if (authResult.getAccessToken() == null) {
            return;
        }
        // A new queue per call; both listeners stop it after the single response.
        final RequestQueue queue = Volley.newRequestQueue(mContext);
        JSONObject parameters = new JSONObject();

        try {
            parameters.put("key", "value");
        } catch (Exception e) {
            if (mProgress.isShowing()) {
                mProgress.dismiss();
            }
        }
        // A GET on the /me endpoint, with the bearer header supplied by getHeaders below.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, MSGRAPH_URL, parameters,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        queue.stop();

                        String email = "";
                        JSONObject azureUserInfo = new JSONObject();
                        try {
                            // userPrincipalName is required; if it is missing, the JSONException
                            // skips the rest and email stays empty, which leads to the error
                            // dialog in finally.
                            email = response.get("userPrincipalName").toString();
                            try {
                                azureUserInfo.put("name", response.get("displayName").toString());
                            } catch (JSONException e) {
                                azureUserInfo.put("name", email.split("@")[0]);
                            }

                            azureUserInfo.put("email", email);
                            azureUserInfo.put("accessToken", authResult.getAccessToken());
                            azureUserInfo.put("expiry", authResult.getExpiresOn());


                        } catch (JSONException e) {
                            CommonExceptionHandler.handleException(e);
                        } finally {
                            // Runs after success or a JSON failure: an empty email shows a
                            // localized error dialog, otherwise name, email, token and expiry go
                            // to the host with 2 as the first argument.
                            if (CommonUtil.isNullOrEmpty(email) || email == "null") {
                                String titleOfDialog = CommonUtil.getLocaleStringResource(
                                        mContext.getResources().getConfiguration().locale,
                                        R.string.dialog_title_error, mContext);
                                String messageOfDialog = CommonUtil.getLocaleStringResource(
                                        mContext.getResources().getConfiguration().locale,
                                        R.string.azure_email_empty, mContext);
                                String buttonText = CommonUtil.getLocaleStringResource(
                                        mContext.getResources().getConfiguration().locale,
                                        R.string.dialog_button_ok, mContext);
                                CommonUtil.showDialog(mContext,
                                        titleOfDialog,
                                        messageOfDialog,
                                        0,
                                        buttonText,
                                        null,
                                        null,
                                        null);
                            }else{
                                ((MainActivity) mContext).getHypeInterface().setOutlookGoogleToken(2, azureUserInfo.toString());

                            }
                            // The dialog closes on both branches.
                            if (mProgress.isShowing()) {
                                mProgress.dismiss();
                            }
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or HTTP failures show Volley's error message in a dialog and
                        // close the progress dialog; the host interface is not called.
                        queue.stop();
                        String titleOfDialog = CommonUtil.getLocaleStringResource(
                                mContext.getResources().getConfiguration().locale,
                                R.string.dialog_title_error, mContext);
                        String buttonText = CommonUtil.getLocaleStringResource(
                                mContext.getResources().getConfiguration().locale,
                                R.string.dialog_button_ok, mContext);
                        CommonUtil.showDialog(mContext,
                                titleOfDialog,
                                error.getMessage(),
                                0,
                                buttonText,
                                null,
                                null,
                                null);
                        if (mProgress.isShowing()) {
                            mProgress.dismiss();
                        }
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // Graph authenticates the request with this token from the latest result.
                headers.put("Authorization", "Bearer " + authResult.getAccessToken());
                return headers;
            }
        };
        // 3000 ms initial timeout, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(3000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    /**
     * Removes cached accounts from MSAL so getTokenSilently no longer finds one. A null list does
     * nothing; one account is removed directly, and any other count, zero included, goes through
     * the loop.
     */
    public void onSignOutClicked() {
        try {
            List<IAccount> azureAccounts = publicClientApplication.getAccounts();
            if (azureAccounts == null) {
                return;
            } else {
                if (azureAccounts.size() == 1) {
                    publicClientApplication.removeAccount(azureAccounts.get(0));
                } else {
                    for (int i = 0; i < azureAccounts.size(); i++) {
                        publicClientApplication.removeAccount(
                                azureAccounts.get(i));
                    }
                }
            }

        } catch (IndexOutOfBoundsException e) {
            CommonExceptionHandler.handleException(e);
        }
    }

    /**
     * Silent acquisition needs exactly one cached account; zero or several go to the interactive
     * flow. The dialog is shown first and the callbacks close it.
     */
    public void getTokenSilently() {

        mProgress.setMessage(CommonUtil.getLocaleStringResource(
                this.mContext.getResources().getConfiguration().locale,
                R.string.spinner_page_loading_outlook, this.mContext));
        mProgress.show();
        try {
            List<IAccount> azureAccounts = publicClientApplication.getAccounts();
            if ((azureAccounts != null && azureAccounts.size() == 1))
                publicClientApplication.acquireTokenSilentAsync(SCOPES, azureAccounts.get(0), getAuthSilentCallback());
            else {
                publicClientApplication.acquireToken(mContext, SCOPES, getAuthInteractiveCallback());
            }

        } catch (IndexOutOfBoundsException e) {
            CommonExceptionHandler.handleException(e);
        }
    }

}
