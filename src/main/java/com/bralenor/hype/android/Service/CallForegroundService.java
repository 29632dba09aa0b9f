/*
 * Runs as a foreground service while a call is in progress, showing a persistent low-importance
 * notification on its own channel. onCreate creates that channel before it calls startForeground.
 * The public static isServiceRunning flag is true from onCreate until the service is destroyed or
 * its task is removed.
 */
package com.bralenor.hype.android.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.bralenor.hype.android.R;
import com.bralenor.hype.android.activity.ApiHelper;

public class CallForegroundService extends Service {

    public static final String CHANNEL_ID = "WebRTCCallChannel";
    public static boolean isServiceRunning = false; // Track the service state

    @Override
    public void onCreate() {
        super.onCreate();
        isServiceRunning = true;  // Service is starting
        createNotificationChannel();
        // On Android 8.0 and later this notification needs the channel created just above. The id
        // 1 identifies the notification for this service.
        startForeground(1, buildNotification());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
        stopSelf();  // Ensure the service stops
        isServiceRunning = false; // Reset the flag when service stops
    }

    /**
     * Removing the app's task from recents also stops the service and takes down its notification.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        stopForeground(true);
        stopSelf();  // Stop service when task is removed
        isServiceRunning = false; // Reset the flag when service stops
    }

    private Notification buildNotification() {
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("Call in Progress")
                .setContentText("Your call is ongoing")
                .setSmallIcon(R.drawable.background_icon)
                .setOngoing(true) // Persistent notification
                .build();
    }

    private void createNotificationChannel() {
        // Notification channels exist only from API 26, and ApiHelper's channel wrapper is
        // annotated for that level, so this SDK check must come before the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = ApiHelper.createNotificationChannel(
                    CHANNEL_ID, "Call Notifications", NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = ApiHelper.getSystemService(this, NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(serviceChannel);
            }
        }
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
