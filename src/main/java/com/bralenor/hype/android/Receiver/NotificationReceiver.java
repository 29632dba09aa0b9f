/*
 * Handles broadcasts about ring-call notifications by working through the pending calls that
 * FcmEventListenerService keeps in notificationRingCallList, guarded by notificationRingCallLock.
 * An ACTION_MAIN broadcast drains every pending call and builds a deep-link URI listing their
 * reference and notification ids, which callers read afterwards through getReferenceUri. Other
 * actions take a referenceId from the query of the intent's data URI. Accept and content actions
 * report every pending call to MeetingStatusWebService, accepting the matching call and rejecting
 * the rest. Reject and delete actions remove only the matching call, and only reject reports it to
 * the server. Any exception is passed to CommonExceptionHandler.
 */
package com.bralenor.hype.android.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.bralenor.hype.android.FCMServices.FcmEventListenerService;
import com.bralenor.hype.android.FCMServices.NotificationRingCall;
import com.bralenor.hype.android.application.HypeApplication;
import com.bralenor.hypelibrary.android.WebServices.MeetingStatusWebService;
import com.bralenor.hypelibrary.android.utilities.CommonExceptionHandler;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class NotificationReceiver extends BroadcastReceiver {
    /**
     * Holds the URI built by the last ACTION_MAIN broadcast. onReceive clears it first, so it is
     * null after any other action or when no calls were pending.
     */
    private String referenceUri = null;

    public String getReferenceUri() {
        return referenceUri;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            referenceUri = null;
            String action = intent.getAction();

            if (action == null ) {
                return;
            }

            // Only the reject/delete branch sets this, to the matched call, which is removed after
            // its search loop ends.
            NotificationRingCall notificationRingCallToRemove = null;
            if (action.equals(Intent.ACTION_MAIN)) {
                StringBuilder referenceIds = new StringBuilder();
                StringBuilder notificationIds = new StringBuilder();
                // The list is read and emptied while holding the same shared lock that the other
                // branches take.
                FcmEventListenerService.notificationRingCallLock.lock();
                boolean first = true;
                // The loop always reads index 0 and ends only because removeNotificationRingCall
                // takes that entry out of the list. For pending calls r1/n1 and r2/n2 this yields
                // referenceIds "r1,r2" and notificationIds "n1,n2".
                while (FcmEventListenerService.notificationRingCallList.size() > 0) {
                    NotificationRingCall notificationRingCall = FcmEventListenerService.notificationRingCallList.get(0);
                    if (first) {
                        referenceIds.append(notificationRingCall.referenceId);
                        notificationIds.append(notificationRingCall.notificationId);
                        first = false;
                    } else {
                        referenceIds.append(",");
                        referenceIds.append(notificationRingCall.referenceId);
                        notificationIds.append(",");
                        notificationIds.append(notificationRingCall.notificationId);
                    }
                    FcmEventListenerService.removeNotificationRingCall(notificationRingCall, true);
                }
                FcmEventListenerService.notificationRingCallLock.unlock();
                String referenceIdsStr = referenceIds.toString();
                String notificationIdsStr = notificationIds.toString();
                // Both strings are empty only when nothing was pending, and in that case
                // referenceUri stays null.
                if (!referenceIdsStr.isEmpty() && !notificationIdsStr.isEmpty()){
                    String queryStr = "?referenceIds="
                            + referenceIdsStr + "&notificationIds="
                            + notificationIdsStr + "&openUrlFlag=0";
                    // For the example above, the result is the app scheme, then the login URL,
                    // then ?referenceIds=r1,r2&notificationIds=n1,n2&openUrlFlag=0.
                    referenceUri = "com.bralenor.hype.android://" + ((HypeApplication) context.getApplicationContext()).getLoginUrl() + queryStr;
                }
                return;
            }

            String referenceId = null;
            NotificationRingCall notificationRingCall = null;

            Uri data = intent.getData();
            if (data == null) {
                return;
            }
            // Only parameters that split into exactly two parts count, so referenceId=abc gives
            // abc, while referenceId= and a=b=c are skipped. The name is matched
            // case-insensitively and the first match wins.
            String query = data.getQuery();
            for (String param : query.split("&")) {
                String[] pair = param.split("=");
                if (pair.length == 2) {
                    String var = pair[0];
                    String value = pair[1];

                    if (var != null && value != null) {
                        if (var.compareToIgnoreCase("referenceId") == 0) {
                            referenceId = pair[1];
                            break;
                        }
                    }
                }
            }

            // Without a referenceId nothing is changed: no server call is made and the pending
            // list is left as it was.
            if (referenceId == null) {
                return;
            }

            if (("PUSH_ACCEPT_ACTION".equals(action))
                    || ("PUSH_CONTENT_ACTION".equals(action))) {
                FcmEventListenerService.notificationRingCallLock.lock();
                try {
                    // Every pending call is answered and removed, not only the matching one. With
                    // calls A and B pending and referenceId B, A is reported rejected, B is
                    // reported accepted, and the list ends empty.
                    while (FcmEventListenerService.notificationRingCallList.size() > 0) {
                        int status;
                        NotificationRingCall ringCall = FcmEventListenerService.notificationRingCallList.get(0);
                        status = MeetingStatusWebService.HYPE_INVITE_STATUS_REJECTED;
                        if (referenceId.compareToIgnoreCase(ringCall.referenceId) == 0){
                            status = MeetingStatusWebService.HYPE_INVITE_STATUS_ACCEPTED;
                        }
                        // The request is sent asynchronously, and its handler only logs the
                        // response body under the RESPONSE tag.
                        MeetingStatusWebService.setMeetingStatus(
                                ((HypeApplication) context.getApplicationContext()).getWebBaseUrl(),
                                ringCall.authToken,
                                ringCall.userId,
                                ringCall.referenceId,
                                ringCall.notificationId,
                                status,
                                new AsyncHttpResponseHandler() {
                                    @Override
                                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                                        Log.e("RESPONSE", new String(bytes));
                                    }

                                    @Override
                                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                                        Log.e("RESPONSE", bytes != null ? new String(bytes) : "");
                                    }

                                    // Returning false here, with a setter that does nothing, keeps
                                    // this handler in asynchronous mode whatever the library asks
                                    // for.
                                    @Override
                                    public boolean getUseSynchronousMode() {
                                        return false;
                                    }

                                    @Override
                                    public void setUseSynchronousMode(boolean useSynchronousMode) {
                                    }
                                }
                        );
                        FcmEventListenerService.removeNotificationRingCall(ringCall, true);
                    }
                } finally {
                    FcmEventListenerService.notificationRingCallLock.unlock();
                }
            } else if (("PUSH_REJECT_ACTION".equals(action))
                    || ("PUSH_DELETE_ACTION".equals(action))) {
                FcmEventListenerService.notificationRingCallLock.lock();
                try {
                    // The loop stops at the first call whose referenceId matches
                    // case-insensitively, so later entries with the same id stay in the list.
                    for (int idx = 0; idx < FcmEventListenerService.notificationRingCallList.size(); idx++) {
                        notificationRingCall = FcmEventListenerService.notificationRingCallList.get(idx);
                        if (referenceId.compareToIgnoreCase(notificationRingCall.referenceId) == 0) {
                            // A delete action only drops the call locally, while a reject action
                            // also reports the rejection to the server.
                            if ("PUSH_REJECT_ACTION".equals(action)) {
                                MeetingStatusWebService.setMeetingStatus(
                                        ((HypeApplication) context.getApplicationContext()).getWebBaseUrl(),
                                        notificationRingCall.authToken,
                                        notificationRingCall.userId,
                                        notificationRingCall.referenceId,
                                        notificationRingCall.notificationId,
                                        MeetingStatusWebService.HYPE_INVITE_STATUS_REJECTED,
                                        new AsyncHttpResponseHandler() {
                                            @Override
                                            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                                                Log.e("RESPONSE", new String(bytes));
                                            }

                                            @Override
                                            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                                                Log.e("RESPONSE", bytes != null ? new String(bytes) : "");
                                            }

                                            @Override
                                            public boolean getUseSynchronousMode() {
                                                return false;
                                            }

                                            @Override
                                            public void setUseSynchronousMode(boolean useSynchronousMode) {
                                            }
                                        }
                                );
                            }
                            notificationRingCallToRemove = notificationRingCall;
                            break;
                        }
                    }
                    // Removal happens after the loop, so the list is not changed while it is being
                    // indexed. With no match the method returns, and the finally block still
                    // releases the lock.
                    if (notificationRingCallToRemove != null) {
                        FcmEventListenerService.removeNotificationRingCall(notificationRingCallToRemove, true);
                    } else {
                        return;
                    }
                } finally {
                    FcmEventListenerService.notificationRingCallLock.unlock();
                }
            }
        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
        }
    }
}
