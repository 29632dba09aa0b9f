/*
 * Keeps a lazily created singleton holding the binder registered under
 * Constants.SOCKET_SENSOR_SERVICE. getInstance uses double-checked locking over a volatile field.
 * mService stays null until reConnect fetches it from SDKServiceManager, and every call replaces
 * the earlier binder.
 */
package com.renvivex.sdk.sensor;

import android.os.IBinder;

import com.renvivex.sdk.internal.utils.Constants;
import com.renvivex.sdk.internal.utils.SDKServiceManager;
import com.renvivex.sdk.util.RLog;

public class SDKSensorManager {

    private static final String TAG = "SDKSensorManager";
    private static volatile SDKSensorManager mInstance;

    private IBinder mService;

    private SDKSensorManager() {
    }

    public static SDKSensorManager getInstance() {
        if (mInstance == null) {
            synchronized (SDKSensorManager.class) {
                if (mInstance == null) {
                    mInstance = new SDKSensorManager();
                }
            }
        }
        return mInstance;
    }

    public void reConnect() {
        RLog.i(TAG, "reConnect: ");
        mService = SDKServiceManager.i().getService(Constants.SOCKET_SENSOR_SERVICE);
    }
}
