/*
 * Singleton that looks up SDK service binders, either through a remote ISDKServiceManager bound
 * from Constants.MCUSERVICE_PACKAGE or through ServiceManagerCompat or the platform
 * ServiceManager. init must run first: it stores the context, fixes both mode flags, starts
 * binding when remote mode is chosen and initializes ServiceManagerCompat. A main-looper Handler
 * retries binding 3 seconds after a failed bind or a disconnect. A peek at an already running
 * service can supply the binder before onServiceConnected arrives.
 */
package com.renvivex.sdk.internal.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.renvivex.hiddenapi.utils.Insider;
import com.renvivex.sdk.internal.model.ISDKServiceManager;
import com.renvivex.sdk.util.BoardTypeUtils;
import com.renvivex.sdk.util.PlatformUtils;

public class SDKServiceManager {
    private static class InstanceHolder {
        private static final SDKServiceManager INSTANCE = new SDKServiceManager();
    }

    public static SDKServiceManager i() {
        return InstanceHolder.INSTANCE;
    }

    private Context mContext;
    /**
     * Null until a connection or a peek succeeds, and reset to null on disconnect; in remote mode
     * getService then returns null.
     */
    private ISDKServiceManager mSDKServiceManager;
    private ServiceConnection mConnection;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * When true, getService consults only the remote manager and never falls back to
     * ServiceManagerCompat or ServiceManager.
     */
    private boolean mIsUseSDKServiceManager;
    private boolean mIsAllowStartSDKService;

    private SDKServiceManager() {

    }

    public void init(Context context) {
        mContext = context;
        mIsAllowStartSDKService = isAllowStartSDKServiceInner();
        mIsUseSDKServiceManager = isUseSDKServiceManagerInner();
        if (mIsUseSDKServiceManager) {
            initServiceConnect();
        }
        ServiceManagerCompat.i().init(context);
    }

    private void initServiceConnect() {
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mSDKServiceManager = ISDKServiceManager.Stub.asInterface(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mSDKServiceManager = null;
                bindServiceManagerDelay();
            }
        };
        bindServiceManager();
    }

    public void reconnect() {
        // Switches to remote mode only while it is off and PlatformUtils.isOpenSdkSystemService()
        // is false; the flag then stays true, so later calls do nothing.
        if (!mIsUseSDKServiceManager && !PlatformUtils.isOpenSdkSystemService()) {
            Log.d("SDKServiceManager", "reconnect to bind opensdk service");
            mIsUseSDKServiceManager = true;
            initServiceConnect();
        }
    }

    public IBinder getService(String name) {
        // Remote mode has no fallback: a missing binder or a RemoteException yields null.
        if (mIsUseSDKServiceManager) {
            try {
                if (mSDKServiceManager != null) {
                    return mSDKServiceManager.getService(name);
                } else {
                    return null;
                }
            } catch (RemoteException e) {
                Log.e("SDKServiceManager", "REMOTE_EXCEPTION", e);
                return null;
            }
        }
        if (ServiceManagerCompat.i().isUseCompat()) {
            return ServiceManagerCompat.i().getService(name);
        } else {
            return ServiceManager.getService(name);
        }
    }

    public boolean isAllowStartSDKService() {
        return mIsAllowStartSDKService;
    }

    private boolean isAllowStartSDKServiceInner() {
        // From Android P on, only an app with a system UID may start the SDK service; earlier
        // releases always allow it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return CommonUtils.isSystemApplication(mContext, mContext.getPackageName());
        }
        return true;
    }

    private boolean isUseSDKServiceManagerInner() {
        boolean android11 = isAndroid11();

        // A 9950 board that is not on Android 11 always uses the remote manager for a non-system
        // app.
        if (BoardTypeUtils.is9950Machine() && !android11
                && !CommonUtils.isSystemApplication(mContext, mContext.getPackageName())) {
            return true;
        }

        // Otherwise remote mode is off only when isOpenSdkSystemService() is true, and on a 9950
        // board with Android 11, isOpenSdkSystemService(false) must also hold. For example, a
        // non-9950 board returns the negation of isOpenSdkSystemService().
        if (!BoardTypeUtils.is9950Machine() || !android11 || PlatformUtils.isOpenSdkSystemService(false)) {
            if (PlatformUtils.isOpenSdkSystemService()) {
                return false;
            }
        }
        return true;
    }

    private boolean isAndroid11() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.R;
    }

    private void bindServiceManager() {
        Intent intent = new Intent(Constants.ACTION_SERVICE_MANAGER).setPackage(Constants.MCUSERVICE_PACKAGE);
        // A false result means nothing was bound, so binding is retried after 3 seconds. A true
        // result only means binding has started, so a peek is tried to get a binder at once.
        if (!mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE)) {
            Log.e("SDKServiceManager", "SDKServiceManager connecting fail!");
            bindServiceManagerDelay();
        } else {
            tryPeekServiceManager(intent);
        }
    }

    private void bindServiceManagerDelay() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bindServiceManager();
            }
        }, 3000);
    }

    private void tryPeekServiceManager(Intent intent) {
        try {
            String resolvedType = intent.resolveTypeIfNeeded(mContext.getContentResolver());
            // Through Insider reflection, ActivityManager's peekService returns the binder of an
            // already running service without binding; a null result leaves mSDKServiceManager to
            // onServiceConnected.
            String packageName = (String) Insider.callMethod(mContext, "getOpPackageName");
            Object service = Insider.callStaticMethod(ActivityManager.class, "getService");
            IBinder iBinder = (IBinder) Insider.callMethod(service, "peekService", intent, resolvedType, packageName);
            if (iBinder != null) {
                Log.i("SDKServiceManager", "peekService: " + iBinder);
                mSDKServiceManager = ISDKServiceManager.Stub.asInterface(iBinder);
            }
        } catch (Exception e) {
            // A reflection failure is only logged, and the connection callback remains the other
            // way the binder gets set.
            Log.e("SDKServiceManager", e.getMessage());
        }
    }
}
