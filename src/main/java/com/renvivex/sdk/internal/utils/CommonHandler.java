/*
 * Supplies one shared Handler bound to the main looper, created on the first getMainHandler call
 * through the holder class's lazy initialization.
 */
package com.renvivex.sdk.internal.utils;

import android.os.Handler;
import android.os.Looper;

public class CommonHandler {
    private static class HandlerHolder {
        private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    }

    private CommonHandler() {
    }

    public static Handler getMainHandler() {
        return HandlerHolder.MAIN_HANDLER;
    }
}
