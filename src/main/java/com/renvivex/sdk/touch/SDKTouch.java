/*
 * Keeps a lazily created singleton holding the binder registered under
 * Constants.SOCKET_TOUCH_SERVICE. getInstance uses double-checked locking over a volatile field.
 * mService stays null until reConnect asks SDKServiceManager for it, and each call replaces the
 * earlier binder.
 */
package com.renvivex.sdk.touch;

import android.os.IBinder;

import com.renvivex.sdk.internal.utils.Constants;
import com.renvivex.sdk.internal.utils.SDKServiceManager;
import com.renvivex.sdk.util.RLog;

public class SDKTouch {

    private static final String TAG = "SDKTouch";
    private static volatile SDKTouch mInstance;

    private IBinder mService;

    private SDKTouch() {
    }

    public static SDKTouch getInstance() {
        if (mInstance == null) {
            synchronized (SDKTouch.class) {
                if (mInstance == null) {
                    mInstance = new SDKTouch();
                }
            }
        }
        return mInstance;
    }

    public void reConnect() {
        RLog.i(TAG, "reConnect: ");
        mService = SDKServiceManager.i().getService(Constants.SOCKET_TOUCH_SERVICE);
    }
}
