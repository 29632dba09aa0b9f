/*
 * Holds one process-wide binding to a service-manager service and hands out named binders through
 * it. init binds once. The connection callbacks set and clear a volatile interface that
 * isUseCompat and getService read, so both report nothing before onServiceConnected runs and again
 * after a disconnect.
 */
package com.renvivex.sdk.internal.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.renvivex.sdk.internal.model.ISDKServiceManager;

public class ServiceManagerCompat {
    /**
     * This is the holder idiom: INSTANCE is built when i() first touches this class, and class
     * initialization makes that thread-safe without locks.
     */
    private static class InstanceHolder {
        private static final ServiceManagerCompat INSTANCE = new ServiceManagerCompat();
    }

    public static ServiceManagerCompat i() {
        return InstanceHolder.INSTANCE;
    }

    private ServiceConnection mConnection;
    private volatile ISDKServiceManager mSDKServiceManager;

    private ServiceManagerCompat() {

    }

    /**
     * Synchronized together with the null check, so concurrent calls bind only once. A failed bind
     * clears mConnection so that a later call can try again.
     */
    public synchronized void init(Context context) {
        if (mConnection != null) {
            return;
        }
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mSDKServiceManager = ISDKServiceManager.Stub.asInterface(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mSDKServiceManager = null;
            }
        };
        Intent intent = new Intent(Constants.ACTION_SERVICE_MANAGER).setPackage(Constants.MCUSERVICE_PACKAGE);
        if (!context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE)) {
            Log.e("ServiceManagerCompat", "bind " + Constants.ACTION_SERVICE_MANAGER + " fail!");
            mConnection = null;
        }
    }

    public boolean isUseCompat() {
        return mSDKServiceManager != null;
    }

    public IBinder getService(String name) {
        // Read once into a local, so the null check and the call see the same value even if a
        // disconnect clears the field in between.
        ISDKServiceManager manager = mSDKServiceManager;
        if (manager == null) {
            return null;
        }
        try {
            return manager.getService(name);
        } catch (RemoteException e) {
            Log.e("ServiceManagerCompat", "REMOTE_EXCEPTION", e);
            return null;
        }
    }
}
