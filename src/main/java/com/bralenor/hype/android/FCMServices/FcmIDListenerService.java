/*
 * Sends the Firebase registration token to the web service each time Firebase reports a new one,
 * paired with the device UUID kept by HypeApplication.
 */
package com.bralenor.hype.android.FCMServices;

import com.bralenor.hype.android.application.HypeApplication;
import com.bralenor.hypelibrary.android.WebServices.PushWebService;
import com.bralenor.hypelibrary.android.utilities.CommonExceptionHandler;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class FcmIDListenerService extends FirebaseInstanceIdService {
    /**
     * The token is sent only once a device UUID is known. The response is ignored either way, and
     * any exception goes to CommonExceptionHandler.
     */
    @Override
    public void onTokenRefresh() {
        try {
            //Getting registration token
            String refreshedToken = FirebaseInstanceId.getInstance().getToken();
            HypeApplication application = ((HypeApplication) FcmIDListenerService.this.getApplication());
            String uuid = application.getDeviceUuid();

            if (uuid == null) {
                return;
            }

            // Empty handlers: neither success nor failure triggers a retry or a log entry.
            PushWebService.sendPushTokenWithUuid(application.getWebBaseUrl(), refreshedToken, uuid, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                }

                // Keeps the handler out of synchronous mode; the setter below ignores any request
                // to change it.
                @Override
                public boolean getUseSynchronousMode() {
                    return false;
                }

                @Override
                public void setUseSynchronousMode(boolean useSynchronousMode) {
                }
            });
        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
        }
    }
}
