/*
 * Keeps a lazily created singleton holding the binder registered under
 * Constants.SOCKET_PC_REMOTE_SP20_SERVICE. getInstance uses double-checked locking over a volatile
 * field, so the instance is built once. mService stays null until reConnect fetches it from
 * SDKServiceManager, and each call replaces the earlier binder.
 */
package com.renvivex.sdk.pcremotesp20;

import android.os.IBinder;

import com.renvivex.sdk.internal.utils.Constants;
import com.renvivex.sdk.internal.utils.SDKServiceManager;
import com.renvivex.sdk.util.RLog;

public class SDKPCRemoteSp20Command {

    private static final String TAG = "SDKPCRemoteSp20Command";
    private static volatile SDKPCRemoteSp20Command mInstance;

    private IBinder mService;

    private SDKPCRemoteSp20Command() {
    }

    public static SDKPCRemoteSp20Command getInstance() {
        if (mInstance == null) {
            synchronized (SDKPCRemoteSp20Command.class) {
                if (mInstance == null) {
                    mInstance = new SDKPCRemoteSp20Command();
                }
            }
        }
        return mInstance;
    }

    public void reConnect() {
        RLog.i(TAG, "reConnect: ");
        mService = SDKServiceManager.i().getService(Constants.SOCKET_PC_REMOTE_SP20_SERVICE);
    }
}
