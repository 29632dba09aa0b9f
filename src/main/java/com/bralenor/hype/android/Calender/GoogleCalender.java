/*
 * Wraps Google Sign-In for an activity so the app can obtain a server auth code with calendar
 * access. getInstance keeps one shared object and rebuilds the sign-in client through
 * initializeGoogle when needed. signIn launches the account picker, and handleSignInResult turns
 * the finished task into a JSON payload for the host activity's interface. Failures go through
 * signOut, whose listeners re-enable the integrate button, and revokeAccess chains into signOut.
 */
package com.bralenor.hype.android.Calender;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;

import com.bralenor.hype.android.R;
import com.bralenor.hype.android.activity.MainActivity;
import com.bralenor.hypelibrary.android.utilities.CommonUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleCalender {
    private static final String TAG = "SignInActivity";
    /**
     * Static, so every method uses the client built by the latest initializeGoogle call; it is
     * null until the first initialization.
     */
    private static GoogleSignInClient mGoogleSignInClient;
    /**
     * Request code passed to startActivityForResult so the sign-in result can be recognised when
     * it comes back.
     */
    public static final int RC_SIGN_IN = 9001;
    private static GoogleCalender googleInstance = null;
    /**
     * Hosts the dialog and the sign-in flow; callbacks cast it to MainActivity, so it must be one.
     */
    private Activity mContext = null;
    ProgressDialog mProgress = null;

    /**
     * Creates the shared instance on the first call. Later calls reinitialize it when the client
     * is still null, or when a different activity comes with a non-null client ID; a changed
     * activity with a null ID keeps the old activity and client.
     */
    public static GoogleCalender getInstance(Activity mContext, String CLIENT_ID) {

        if (googleInstance == null) {
            googleInstance = new GoogleCalender();
            googleInstance.initializeGoogle(mContext, CLIENT_ID);
        } else if (mGoogleSignInClient == null || (googleInstance.mContext != mContext && CLIENT_ID != null)) {
            googleInstance.initializeGoogle(mContext, CLIENT_ID);
        }
        return googleInstance;
    }

    /**
     * Must run before signIn, signOut or revokeAccess, which all read the static client. Builds a
     * fresh dialog for the given activity and options asking for the openid and calendar scopes,
     * the email, and a server auth code for CLIENT_ID.
     */
    public void initializeGoogle(Activity mContext, String CLIENT_ID) {
        this.mContext = mContext;
        mProgress = new ProgressDialog(mContext);
        if (mProgress.isShowing()) {
            mProgress.dismiss();
        }
        mProgress.setTitle(CommonUtil.getLocaleStringResource(this.mContext.getResources().getConfiguration().locale,
                R.string.spinner_title_wait, this.mContext));
        mProgress.setMessage(CommonUtil.getLocaleStringResource(this.mContext.getResources().getConfiguration().locale,
                R.string.getting_googletoken, this.mContext));
        mProgress.setIndeterminate(true);
        // The user cannot dismiss the wait; it is closed through hideProgress.
        mProgress.setCancelable(false);

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(new Scope("openid"))
                .requestScopes(new Scope("https://www.googleapis.com/auth/calendar"))
                .requestServerAuthCode(CLIENT_ID)
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(mContext, gso);

    }

    public void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        mContext.startActivityForResult(signInIntent, RC_SIGN_IN);
    }


    public void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // Throws ApiException when sign-in did not succeed, so the payload is built only for a
            // signed-in account.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            // Signed in successfully
            JSONObject jsonObject = new JSONObject();
            // The auth code is present because initializeGoogle requested one; the payload goes to
            // the host interface with 3 as the first argument.
            jsonObject.put("authCode", account.getServerAuthCode());
            jsonObject.put("userEmail", account.getEmail());
            jsonObject.put("displayName", account.getDisplayName());

            ((MainActivity) mContext).getHypeInterface().setOutlookGoogleToken(3, jsonObject.toString());
        } catch (ApiException e) {
            Log.w(TAG, "handleSignInResult:error", e);
            // Signing out here also re-enables the integrate button through signOut's listeners.
            this.signOut();
        } catch (JSONException e) {
            e.printStackTrace();
            this.signOut();
        }
    }

    public void signOut() {
        // The complete listener runs whether sign-out succeeds or fails, so the button comes back
        // either way.
        mGoogleSignInClient.signOut()
                .addOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete(Task task) {
                        ((MainActivity) mContext).getHypeInterface().enableIntegrateButton(true);
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                ((MainActivity) mContext).getHypeInterface().enableIntegrateButton(true);
            }
        });
    }

    /**
     * Revokes the granted access first and then signs out once that task completes; if revocation
     * fails, the button is re-enabled directly.
     */
    public void revokeAccess() {
        mGoogleSignInClient.revokeAccess()
                .addOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete(Task task) {
                        signOut();
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                ((MainActivity) mContext).getHypeInterface().enableIntegrateButton(true);
            }
        });
    }

    /**
     * Type 1 shows the getting-token message and any other value the refreshing-token message;
     * initializeGoogle must have built the dialog first.
     */
    public void showProgress(int progressType) {
        if(progressType==1){
            mProgress.setMessage(CommonUtil.getLocaleStringResource(this.mContext.getResources().getConfiguration().locale,
                    R.string.getting_googletoken, this.mContext));
        }else{
            mProgress.setMessage(CommonUtil.getLocaleStringResource(this.mContext.getResources().getConfiguration().locale,
                    R.string.refreshing_googletoken, this.mContext));
        }

        mProgress.show();

    }
    public void hideProgress() {

        if (mProgress.isShowing()) {
            mProgress.dismiss();
        }

    }

}
