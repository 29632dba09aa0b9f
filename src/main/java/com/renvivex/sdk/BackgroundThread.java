/*
 * Lazily creates and starts a single HandlerThread at background priority, shared by every caller;
 * get is synchronized so two concurrent first calls cannot create two threads.
 */
package com.renvivex.sdk;

import android.os.HandlerThread;
import android.os.Process;

public final class BackgroundThread extends HandlerThread {
    private static BackgroundThread sInstance;

    private BackgroundThread() {
        super("OsEventBus.background", Process.THREAD_PRIORITY_BACKGROUND);
    }

    public static synchronized BackgroundThread get() {
        if (sInstance == null) {
            sInstance = new BackgroundThread();
            sInstance.start();
        }
        return sInstance;
    }
}
