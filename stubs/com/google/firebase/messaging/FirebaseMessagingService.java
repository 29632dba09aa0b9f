// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (the real service can't be had here).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseMessagingService extends Service {

    // Firebase hands the messages to onMessageReceived one after another, on its one worker thread.
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    // A pushed message arrives as the start intent; its String extras are the message data.
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Map<String, String> data = new HashMap<>();
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    if (value instanceof String) {
                        data.put(key, (String) value);
                    }
                }
            }
            final RemoteMessage message = new RemoteMessage(data);
            WORKER.execute(new Runnable() {
                @Override
                public void run() {
                    onMessageReceived(message);
                }
            });
        }
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
