/*
 * Keeps a lazily created singleton that holds the binder registered under
 * Constants.MCU_DATA_SERVICE. getInstance uses double-checked locking over a volatile field.
 * mService stays null until reConnect fetches it from SDKServiceManager, and each call replaces
 * the earlier binder.
 */
package com.renvivex.sdk.mcu;

import android.os.IBinder;

import com.renvivex.sdk.internal.utils.Constants;
import com.renvivex.sdk.internal.utils.SDKServiceManager;
import com.renvivex.sdk.util.RLog;

public class SDKMcuDataManager {

    private static final String TAG = "SDKMcuDataManager";
    private static volatile SDKMcuDataManager mInstance;

    private IBinder mService;

    private SDKMcuDataManager() {
    }

    public static SDKMcuDataManager getInstance() {
        if (mInstance == null) {
            synchronized (SDKMcuDataManager.class) {
                if (mInstance == null) {
                    mInstance = new SDKMcuDataManager();
                }
            }
        }
        return mInstance;
    }

    public void reConnect() {
        RLog.i(TAG, "reConnect: ");
        mService = SDKServiceManager.i().getService(Constants.MCU_DATA_SERVICE);
    }
}
