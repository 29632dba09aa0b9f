/*
 * State of one ringing call, shared by the message thread, its poll thread, the timeout Timer and
 * the HTTP response handlers.
 */
package com.bralenor.hype.android.FCMServices;

import android.app.NotificationManager;
import android.media.MediaPlayer;

import com.loopj.android.http.AsyncHttpClient;

import java.util.Timer;

public class NotificationRingCall {
    public String urlString;
    public String queryString;
    public NotificationManager notificationManager;

    public int pushId;
    public String referenceId;
    public String notificationId;
    public String authToken;
    public String userId;
    public boolean continuePoll;
    public boolean continueStatus;
    /**
     * True while no status request is outstanding for this call.
     */
    public boolean pollEnded;
    public MediaPlayer mediaPlayer;
    public Timer timeoutTimer;
    AsyncHttpClient client;
}
