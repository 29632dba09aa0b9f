/*
 * Turns incoming push data messages into system notifications while the app is not in the
 * foreground. A message with a referenceId becomes a ringing call: a notification with Accept and
 * Reject actions, a looping ringtone, a displayed-status report to the server, a timeout timer and
 * a thread that polls the meeting status. Each ringing call is a NotificationRingCall kept in a
 * shared static list guarded by notificationRingCallLock. The timer, the poll responses and
 * outside callers all end a call through removeNotificationRingCall. A message without a
 * referenceId becomes a plain notification.
 */
package com.bralenor.hype.android.FCMServices;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.bralenor.hype.android.R;
import com.bralenor.hype.android.Receiver.NotificationReceiver;
import com.bralenor.hype.android.activity.MainActivity;
import com.bralenor.hype.android.application.HypeApplication;
import com.bralenor.hypelibrary.android.WebServices.MeetingStatusWebService;
import com.bralenor.hypelibrary.android.utilities.CommonExceptionHandler;
import com.bralenor.hypelibrary.android.utilities.CommonUtil;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONObject;

public class FcmEventListenerService extends FirebaseMessagingService {

    /**
     * Actions set on the intents built below, so each tap or dismissal arrives with its own
     * action.
     */
    public static final String PUSH_ACCEPT_ACTION = "PUSH_ACCEPT_ACTION";
    public static final String PUSH_REJECT_ACTION = "PUSH_REJECT_ACTION";
    public static final String PUSH_CONTENT_ACTION = "PUSH_CONTENT_ACTION";
    public static final String PUSH_DELETE_ACTION = "PUSH_DELETE_ACTION";

    /**
     * Prefix of the deep-link URIs; the login success URL and the call's query string are appended
     * to it.
     */
    public static final String HYPE_SCHEME = "com.bralenor.hype.android://";


    /**
     * Guards notificationRingCallList, which the message thread, the timeout timers and the poll
     * response handlers all touch; each caller of removeNotificationRingCall in this class holds
     * it.
     */
    public static final ReentrantLock notificationRingCallLock = new ReentrantLock();
    /**
     * One entry per call still ringing; an entry is added after its notification is posted and
     * taken out by removeNotificationRingCall.
     */
    public static final ArrayList<NotificationRingCall> notificationRingCallList = new ArrayList<>();

    /**
     * Id for the next posted notification, raised by one after each notification of either kind,
     * so successive pushes do not replace each other; call notifications pair it with the
     * referenceId as tag.
     */
    private static int pushId = 1;

    /**
     * Any exception in the steps below is passed to CommonExceptionHandler instead of leaving the
     * method.
     */
    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {

        try {

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> map = remoteMessage.getData();
                    String message = map.get("body");
                }
            });


            // No notification is built while the app's activity is visible.
            if (HypeApplication.isActivityVisible()) {
                return;
            }


            Map<String, String> map = remoteMessage.getData();


            final String userName = map.get("userName");
            final String participantName = map.get("participantName");
            final String title = map.get("title");
            final String body = map.get("body");
            final String referenceId = map.get("referenceId");
            final String notificationId = map.get("notificationId");
            final String authToken = map.get("authToken");
            final String userId = map.get("userId");

            // A referenceId marks a call invite. ringTimeout is then required: Integer.parseInt
            // throws on a missing or non-numeric value, which lands in the catch below before any
            // notification is posted.
            if (referenceId != null) {
                final int ringTimeout = Integer.parseInt(map.get("ringTimeout"));

                NotificationRingCall notificationRingCall = new NotificationRingCall();
                notificationRingCall.referenceId = referenceId;
                notificationRingCall.notificationId = notificationId;
                notificationRingCall.authToken = authToken;
                notificationRingCall.userId = userId;

                // Example: userName ann, participantName bob, referenceId r1, notificationId n1
                // give
                // "?userName=ann&participantName=bob&openUrlFlag=0&referenceId=r1&notificationId=n1";
                // the values go in as received.
                notificationRingCall.queryString = "?userName=" + userName +
                        "&participantName=" + participantName +
                        "&openUrlFlag=0" +
                        "&referenceId=" + referenceId +
                        "&notificationId=" + notificationId;

                // Full deep link of scheme, login success URL and query; each intent below appends
                // its own flag to it: accept=1, ignore=1 or reject=1.
                notificationRingCall.urlString = HYPE_SCHEME +
                        ((HypeApplication) this.getApplication()).getLoginSuccessUrl() +
                        notificationRingCall.queryString;

                Intent pushNotificationIntent = new Intent(this, MainActivity.class);
                pushNotificationIntent.setData(Uri.parse(notificationRingCall.urlString + "&accept=1"));
                pushNotificationIntent.setAction(PUSH_CONTENT_ACTION);

                // From Android 12 (API S) on, the platform requires every PendingIntent to state
                // its mutability, so FLAG_IMMUTABLE is added there.
                int pendingIntentUpdateCurrentFlag = PendingIntent.FLAG_UPDATE_CURRENT;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntentUpdateCurrentFlag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                }

                // Tapping the notification body opens MainActivity with the accept link, the same
                // data the Accept button carries.
                PendingIntent pushNotificationPendingIntent = PendingIntent.getActivity(this, 1, pushNotificationIntent, pendingIntentUpdateCurrentFlag);

                Intent pushDeleteNotificationIntent = new Intent(this, NotificationReceiver.class);
                pushDeleteNotificationIntent.setData(Uri.parse(notificationRingCall.urlString + "&ignore=1"));
                pushDeleteNotificationIntent.setAction(PUSH_DELETE_ACTION);


                // Fires when the user dismisses the notification, sending the ignore link to
                // NotificationReceiver.
                PendingIntent deletePendingIntent = PendingIntent.getBroadcast(this, 2, pushDeleteNotificationIntent, pendingIntentUpdateCurrentFlag);


                notificationRingCall.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                // Notification channels exist only from Android 8 (API O); creating a channel
                // whose id already exists does not duplicate it, so this runs on every push.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    // High importance with public lock-screen visibility lets the invite appear as
                    // a heads-up and on the lock screen.
                    NotificationChannel notificationChannel = new NotificationChannel("Meeting_Notification", getString(R.string.meeting_push_notification_title), NotificationManager.IMPORTANCE_HIGH);
                    notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

                    notificationRingCall.notificationManager.createNotificationChannel(notificationChannel);
                }

                // The builder is tied to the channel through setChannelId; auto-cancel removes the
                // notification once its body is tapped.
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                        .setContentIntent(pushNotificationPendingIntent)
                        .setDeleteIntent(deletePendingIntent)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentTitle(title)
                        .setAutoCancel(true)
                        .setContentText(body)
                        .setColor(Color.argb(255, 30, 101, 140))
                        .setChannelId("Meeting_Notification")
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

                // Accept launches MainActivity by class name in a new task; TaskStackBuilder adds
                // the activity's declared parent stack under it.
                Intent acceptCallIntent = new Intent();
                acceptCallIntent.setAction(Intent.ACTION_MAIN);
                acceptCallIntent.setClassName(getPackageName(), "com.bralenor.hype.android.activity.MainActivity");
                acceptCallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                acceptCallIntent.setData(Uri.parse(notificationRingCall.urlString + "&accept=1"));

                TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addNextIntentWithParentStack(acceptCallIntent);
                // Each PendingIntent of a call gets its own request code, 1 to 4; this one carries
                // FLAG_IMMUTABLE on every API level.
                PendingIntent acceptPendingIntent = stackBuilder.getPendingIntent(
                        3,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


                mBuilder.addAction(
                                R.drawable.accept,
                                "Accept",
                                acceptPendingIntent)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);


                // Reject goes as a broadcast to NotificationReceiver with the reject link.
                Intent rejectCallIntent = new Intent(this, NotificationReceiver.class);
                rejectCallIntent.setData(Uri.parse(notificationRingCall.urlString + "&reject=1"));
                rejectCallIntent.setAction(PUSH_REJECT_ACTION);

                PendingIntent rejectPendingIntent = PendingIntent.getBroadcast(this, 4, rejectCallIntent, pendingIntentUpdateCurrentFlag);


                mBuilder.addAction(
                                R.drawable.reject,
                                "Reject",
                                rejectPendingIntent)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

                if (notificationRingCall.notificationManager == null)
                    return;

                // Posted with referenceId as tag and pushId as id; removeNotificationRingCall
                // cancels with the same pair, so both are stored on the call.
                Notification notification = mBuilder.build();
                notificationRingCall.notificationManager.notify(referenceId, pushId, notification);
                notificationRingCall.pushId = pushId;

                pushId++;

                // The call is added to the shared list only after the post, under the lock, so the
                // timer and poll handlers can find it.
                notificationRingCallLock.lock();
                notificationRingCallList.add(notificationRingCall);
                notificationRingCallLock.unlock();

                // The ringtone loops until removeNotificationRingCall stops and releases the
                // player.
                notificationRingCall.mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.ringtoneincoming);
                notificationRingCall.mediaPlayer.setLooping(true);
                notificationRingCall.mediaPlayer.start();

                // Tells the server the invite was displayed; the response is only logged, and a
                // failure does not stop the ring.
                MeetingStatusWebService.setMeetingStatus(((HypeApplication) this.getApplicationContext()).getWebBaseUrl(), notificationRingCall.authToken, notificationRingCall.userId, notificationRingCall.referenceId, notificationRingCall.notificationId, MeetingStatusWebService.HYPE_INVITE_STATUS_DISPLAYED, new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        String result = new String(responseBody);
                        Log.e("RESPONSE", result);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // A failed request may come without a response body
                        if (responseBody != null) {
                            String result = new String(responseBody);
                            Log.e("RESPONSE", result);
                        }
                    }

                    // Keeps the handler out of synchronous mode; the setter below ignores any
                    // request to change it.
                    @Override
                    public boolean getUseSynchronousMode() {
                        return false;
                    }

                    @Override
                    public void setUseSynchronousMode(boolean useSynchronousMode) {
                    }
                });



                // Runs on the Timer's thread when the ring times out. It finds the first listed
                // call whose referenceId matches, ignoring case, and removes it with
                // stopPollingNow true, so it waits for the poll loop to end. If the call was
                // already removed, nothing matches and nothing happens.
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        notificationRingCallLock.lock();
                        for (int i = 0; i < notificationRingCallList.size(); i++) {
                            NotificationRingCall tmpNotificationCall = notificationRingCallList.get(i);
                            if (referenceId.compareToIgnoreCase(tmpNotificationCall.referenceId) == 0) {

                                removeNotificationRingCall(tmpNotificationCall, true);

                                break;
                            }
                        }
                        notificationRingCallLock.unlock();
                    }
                };

                notificationRingCall.timeoutTimer = new Timer();
                // The timer gives the ring timeout 5 extra seconds: a ringTimeout of 30 fires
                // after (30 + 5) * 1000 = 35000 ms.
                notificationRingCall.timeoutTimer.schedule(timerTask, (ringTimeout + 5) * 1000);

                // continueStatus stays false until startPolling sets it, so a stopPolling issued
                // before the thread runs returns at once. The loop then sees continuePoll false
                // and exits.
                notificationRingCall.continueStatus = false;
                notificationRingCall.continuePoll = true;
                // the call is polled on its own thread, so the next push is not kept waiting for the whole ring
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        startPolling(notificationRingCall);
                    }
                }).start();
            } else {

                // Plain push: a notification on the general channel that opens MainActivity
                // without data.
                Intent pushNotificationIntent = new Intent(this, MainActivity.class);
                pushNotificationIntent.setAction(PUSH_CONTENT_ACTION);

                int pendingIntentUpdateCurrentFlag = PendingIntent.FLAG_UPDATE_CURRENT;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntentUpdateCurrentFlag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                }

                PendingIntent pushNotificationPendingIntent = PendingIntent.getActivity(this, 1, pushNotificationIntent, pendingIntentUpdateCurrentFlag);

                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    NotificationChannel notificationChannel = new NotificationChannel("General_Notification", getString(R.string.general_push_notification_title), NotificationManager.IMPORTANCE_HIGH);

                    notificationManager.createNotificationChannel(notificationChannel);
                }

                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "General_Notification")
                        .setContentIntent(pushNotificationPendingIntent)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentTitle(title)
                        .setAutoCancel(true)
                        .setContentText(body)
                        .setColor(Color.argb(255, 30, 101, 140))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                        .setPriority(NotificationCompat.PRIORITY_HIGH);

                if (notificationManager == null)
                    return;

                Notification notification = mBuilder.build();
                // Posted without a tag, so only pushId identifies it.
                notificationManager.notify(pushId, notification);
                pushId++;
            }
        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
        }
    }


    /**
     * Runs on its own thread for one call. Every 1.5 s it checks pollEnded, which is true only
     * while no status request is outstanding, and if so sends one; the response handler either
     * sets pollEnded back to true or removes the call. When continuePoll turns false the loop
     * ends, cancels requests in flight and clears continueStatus so a waiting stopPolling can
     * return. Returns false only for a null call.
     */
    private boolean startPolling(final NotificationRingCall notificationRingCall) {
        if (notificationRingCall == null) {
            return false;
        }
        // continueStatus marks the loop as running for stopPolling; pollEnded true lets the first
        // request go out on the first tick, about 1.5 s after start.
        notificationRingCall.continueStatus = true;
        notificationRingCall.pollEnded = true;

        while (notificationRingCall.continuePoll) {
            try {
                Thread.sleep(1500);

                // A request is still outstanding; wait for the next tick instead of sending
                // another.
                if (!notificationRingCall.pollEnded) {
                    continue;
                }


                HypeApplication hypeApplication = (HypeApplication) this.getApplicationContext();

                // Cleared before sending so later ticks skip until this response is handled.
                notificationRingCall.pollEnded = false;

                // The client is kept so the loop's exit can cancel a request still in flight.
                notificationRingCall.client = MeetingStatusWebService.getMeetingStatus(hypeApplication.getWebBaseUrl(), notificationRingCall.authToken, notificationRingCall.userId, notificationRingCall.referenceId, new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                        try {
                            String result = new String(responseBody);

                            JSONObject jsonObject = new JSONObject(result);

                            int resultStatusCode = jsonObject.getInt("statusCode");
                            // With a non-zero statusCode the call keeps ringing and the next tick
                            // asks again.
                            if (resultStatusCode != 0) {
                                notificationRingCall.pollEnded = true;
                                return;
                            }

                            JSONObject jsonDataObject = jsonObject.getJSONObject("data");
                            if (jsonDataObject == null) {
                                notificationRingCall.pollEnded = true;

                                return;
                            }

                            int callStatus = jsonDataObject.getInt("callStatus");

                            // The whole call has timed out, been rejected or been canceled, so the
                            // ring ends. The false argument makes removeNotificationRingCall only
                            // clear continuePoll, so this handler does not wait in stopPolling for
                            // the loop to finish.
                            if (callStatus == MeetingStatusWebService.HYPE_INVITE_STATUS_TIMEOUT || callStatus == MeetingStatusWebService.HYPE_INVITE_STATUS_REJECTED || callStatus == MeetingStatusWebService.HYPE_INVITE_STATUS_CANCELED) {
                                notificationRingCallLock.lock();
                                removeNotificationRingCall(notificationRingCall, false);
                                notificationRingCallLock.unlock();

                                return;
                            }

                            JSONArray jsonParticipantArray = jsonDataObject.getJSONArray("participantsDetails");
                            if (jsonParticipantArray == null) {
                                notificationRingCall.pollEnded = true;

                                return;
                            }
                            // Finds this user's own entry; once it is accepted, joining, joined,
                            // rejected or canceled, the ring on this device ends.
                            for (int i = 0; i < jsonParticipantArray.length(); i++) {
                                JSONObject jsonParticipantObject = jsonParticipantArray.getJSONObject(i);

                                String userId = jsonParticipantObject.getString("id");

                                if (CommonUtil.isNullOrEmpty(userId) == false && userId.equals(notificationRingCall.userId)) {
                                    int status = jsonParticipantObject.getInt("status");

                                    if (status == MeetingStatusWebService.HYPE_INVITE_STATUS_ACCEPTED || status == MeetingStatusWebService.HYPE_INVITE_STATUS_JOINING || status == MeetingStatusWebService.HYPE_INVITE_STATUS_JOINED || status == MeetingStatusWebService.HYPE_INVITE_STATUS_REJECTED || status == MeetingStatusWebService.HYPE_INVITE_STATUS_CANCELED) {
                                        notificationRingCallLock.lock();
                                        removeNotificationRingCall(notificationRingCall, false);
                                        notificationRingCallLock.unlock();

                                        return;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A parse error, such as a missing key, is logged and falls through to
                            // the line below, so polling continues.
                            CommonExceptionHandler.handleException(e);
                        }

                        notificationRingCall.pollEnded = true;
                    }

                    // Any failed status request ends the call: the notification, ringtone and
                    // timer are removed and the loop stops on its next tick.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        notificationRingCallLock.lock();
                        removeNotificationRingCall(notificationRingCall, false);
                        notificationRingCallLock.unlock();
                    }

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

        // Cancels any status request still in flight, interrupting it if it is running.
        if (notificationRingCall.client != null) {
            notificationRingCall.client.cancelAllRequests(true);
        }

        // Clearing continueStatus releases stopPolling, which waits for it.
        notificationRingCall.continueStatus = false;
        notificationRingCall.continuePoll = false;

        return true;
    }


    /**
     * Asks the poll loop to stop, then blocks and checks every 10 ms until startPolling has left
     * its loop and cleared continueStatus. Returns at once if continuePoll is already false.
     */
    public static void stopPolling(NotificationRingCall notificationRingCall) {
        if (notificationRingCall == null) {
            return;
        }
        if (notificationRingCall.continuePoll) {
            notificationRingCall.continuePoll = false;

            while (notificationRingCall.continueStatus) {
                try {
                    Thread.sleep(10);
                } catch (Exception e) {
                    CommonExceptionHandler.handleException(e);
                }
            }
        }
    }


    /**
     * Ends one ringing call: cancels its notification by tag and id, stops and releases the
     * ringtone, cancels the timeout timer, drops it from the list and stops polling. With
     * stopPollingNow true it waits in stopPolling for the loop to exit; with false it only clears
     * continuePoll, and the loop ends on its next tick. Each caller in this class holds
     * notificationRingCallLock. An exception skips the remaining steps and is passed to
     * CommonExceptionHandler.
     */
    public static void removeNotificationRingCall(NotificationRingCall notificationRingCall, boolean stopPollingNow) {
        if (notificationRingCall == null) {
            return;
        }
        try {
            notificationRingCall.notificationManager.cancel(notificationRingCall.referenceId, notificationRingCall.pushId);
            notificationRingCall.mediaPlayer.stop();
            notificationRingCall.mediaPlayer.release();

            notificationRingCall.timeoutTimer.cancel();

            notificationRingCallList.remove(notificationRingCall);

            if (stopPollingNow) {
                stopPolling(notificationRingCall);
            } else {
                notificationRingCall.continuePoll = false;
            }

        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
        }
    }
}
