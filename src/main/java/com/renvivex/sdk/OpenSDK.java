/*
 * Client side of a binder link to the MCU service package. It binds the opensdk and watchdog
 * services, gets a per-package token, and sends JSON requests either synchronously or with a
 * callback. A main-looper handler drives the connection. Failed connects retry every second and
 * restart the service. A successful bind runs queued listeners and replays event callbacks. A
 * death recipient drops the binding and starts retrying. Without the service package, connect and
 * listener calls complete at once and commands get status responses. connect or connectAsUser must
 * run first to store the context.
 */
package com.renvivex.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.UserHandle;
import android.util.Log;

import com.renvivex.hiddenapi.UserHandleInsider;
import com.renvivex.sdk.interfaces.OnSdkConnected;
import com.renvivex.sdk.internal.model.ISDKService;
import com.renvivex.sdk.internal.model.IWatchDogService;
import com.renvivex.sdk.internal.model.LibMcuCallback;
import com.renvivex.sdk.internal.model.ResponseCallback;
import com.renvivex.sdk.internal.model.SDKEventType;
import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.internal.model.SDKRequest;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespVoidResult;
import com.renvivex.sdk.internal.utils.SDKServiceManager;
import com.renvivex.sdk.mcu.SDKMcuDataManager;
import com.renvivex.sdk.pcremotesp20.SDKPCRemoteSp20Command;
import com.renvivex.sdk.sensor.SDKSensorManager;
import com.renvivex.sdk.touch.SDKTouch;
import com.renvivex.sdk.util.ParseUtil;
import com.renvivex.sdk.util.RLog;
import com.renvivex.sdk.util.pool.SDKPoolObject;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public class OpenSDK {
    private static final String TAG = "OpenSDK";
    private static final String SDK_SERVICE_PACKAGE_NAME = "com.renvivex.mcuservice";

    private static final int ACTION_RECONNECT = 1001;
    private static final int ACTION_CONNECTED = 1002;

    /**
     * Extra listeners are told of every register and unregister call. They hear it before the
     * service-side handling, even for null callbacks or a missing service package.
     */
    public interface IExtendCallbackRegister {
        void registerCallback(Class<?> cls, LibMcuCallback callback);

        void unregisterCallback(Class<?> cls, LibMcuCallback callback);
    }

    private Context mContext;
    private ISDKService mSDKService;
    /**
     * Reusable request objects: popRequest takes from the front and pushRequest returns to the
     * back.
     */
    private LinkedList<SDKRequest> mRequestPool = new LinkedList<SDKRequest>();
    /**
     * One callback per event class, kept so registrations can be replayed after a reconnect. A
     * later register for the same class replaces the earlier entry.
     */
    private Map<Class<?>, LibMcuCallback> mEventCallbackMaps = new HashMap<>();
    private String mToken;
    private IWatchDogService mWatchDogService;
    private ConcurrentLinkedQueue<OnSdkConnected> mOnSdkConnected = new ConcurrentLinkedQueue<>();
    /**
     * Set when the binder dies or when a register call runs while unbound; the next
     * ACTION_CONNECTED consumes it.
     */
    private boolean mIsRegisterAgainNecessary = false;
    /**
     * Starts as the system user. connectAsUser changes it and disconnect resets it, and bindSDK
     * uses it to build the token key.
     */
    private int mUserId = UserHandleInsider.USER_SYSTEM;

    private List<IExtendCallbackRegister> mExpandCallbackRegisters = new CopyOnWriteArrayList<>();

    /**
     * Lazy holder: the instance is created on the first getInstance call, under
     * class-initialization thread safety.
     */
    private static class Holder {
        private static final OpenSDK INSTANCE = new OpenSDK();
    }

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Each failed attempt also asks for the service to start and reschedules itself
                // one second later. Retries go on until a bind succeeds or disconnect clears the
                // queue.
                case ACTION_RECONNECT: {
                    RLog.w(TAG, "SDKService reconnecting...");

                    boolean connected = innerConnect();
                    if (!connected) {
                        RLog.e(TAG, "SDKService connecting fail!");
                        startSDKService();
                        mHandler.sendEmptyMessageDelayed(ACTION_RECONNECT, 1000);
                    }
                }
                break;
                case ACTION_CONNECTED: {
                    // Drops any retry already queued so that a successful bind ends the loop.
                    mHandler.removeMessages(ACTION_RECONNECT);
                    RLog.i(TAG, "SDKService connected!");
                    if (mIsRegisterAgainNecessary) {
                        registerCallbacksAgain();
                        mIsRegisterAgainNecessary = false;
                    }
                    OnSdkConnected connected;
                    // Queued listeners are polled out, so each runs once on the main thread and
                    // later connects do not call it again.
                    while ((connected = mOnSdkConnected.poll()) != null) {
                        connected.onSdkConnected();
                    }
                }
                break;
            }
        }
    };

    private IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            RLog.e(TAG, "SDKService connection interrupt!");
            // Called on a binder thread. It drops the binding, marks callbacks for replay, and
            // hands reconnecting to the main-thread handler.
            processWhenDisconnected();
            mIsRegisterAgainNecessary = true;
            mHandler.sendEmptyMessage(ACTION_RECONNECT);
        }
    };

    private OpenSDK() {
    }

    public static OpenSDK getInstance() {
        return Holder.INSTANCE;
    }

    public void addExpandCallbackRegister(IExtendCallbackRegister expandCallbackRegister) {
        mExpandCallbackRegisters.add(expandCallbackRegister);
    }

    public void removeExpandCallbackRegister(IExtendCallbackRegister expandCallbackRegister) {
        mExpandCallbackRegisters.remove(expandCallbackRegister);
    }

    public void connect(Context context) {
        connect(context, null);
    }

    /**
     * 连接SDK
     */
    public void connect(Context context, OnSdkConnected connected) {
        // Keeping the application context rather than the caller's stops the singleton from
        // holding on to a shorter-lived context.
        this.mContext = context.getApplicationContext();
        // Without the service package installed, the listener runs at once and nothing is bound.
        if (isSDKServiceNotExist()) {
            if (null != connected) {
                connected.onSdkConnected();
            }
            return;
        }
        SDKServiceManager.i().init(mContext);
        addSDKConnectedCallback(connected);
        // A failed first attempt starts the one-second retry loop through the handler.
        final boolean isConnected = innerConnect();
        if (!isConnected) {
            mHandler.sendEmptyMessage(ACTION_RECONNECT);
        }
    }

    /**
     * 多用户下，以当前用户connect到OpenService服务端
     */
    public void connectAsUser(Context context, UserHandle userHandle) {
        connectAsUser(context, null, userHandle);
    }

    /**
     * 多用户下，以当前用户connect到OpenService服务端
     */
    public void connectAsUser(Context context, OnSdkConnected connected, UserHandle userHandle) {
        this.mContext = context.getApplicationContext();

        // The calling process's user ID replaces the system user, so bindSDK asks for a token
        // under package:userId.
        this.mUserId = UserHandleInsider.myUserId();

        if (isSDKServiceNotExist()) {
            if (null != connected) {
                connected.onSdkConnected();
            }
            return;
        }
        SDKServiceManager.i().init(mContext);
        addSDKConnectedCallback(connected);
        final boolean isConnected = innerConnect();
        if (!isConnected) {
            mHandler.sendEmptyMessage(ACTION_RECONNECT);
        }
    }

    /**
     * 断开与SDK连接
     */
    public void disconnect() {
        if (isSDKServiceNotExist()) {
            return;
        }
        // Removing every message stops a pending reconnect loop as well as an undelivered
        // connected notice.
        mHandler.removeCallbacksAndMessages(null);
        processWhenDisconnected();
        //断开连接，用户ID复原
        mUserId = UserHandleInsider.USER_SYSTEM;
    }

    public boolean isConnected() {
        // Only the main binding counts; the watchdog is not checked.
        return mSDKService != null;
    }

    public void addSDKConnectedCallback(OnSdkConnected connected) {
        if (connected == null) {
            return;
        }
        // Listeners fire at once when no service package exists or a binding is live. Otherwise
        // they wait in the queue, and one already queued is not added twice.
        if (isSDKServiceNotExist() || isConnected()) {
            connected.onSdkConnected();
        } else {
            if (!mOnSdkConnected.contains(connected)) {
                mOnSdkConnected.add(connected);
            }
        }
    }

    private void startSDKService() {
        if (!SDKServiceManager.i().isAllowStartSDKService()) {
            return;
        }
        Intent intent = new Intent();
        ComponentName componentName =
                new ComponentName(SDK_SERVICE_PACKAGE_NAME,
                        "com.renvivex.mcuservice.McuService");
        // The service is started explicitly by component name inside the service package.
        intent.setComponent(componentName);
        mContext.startService(intent);
    }

    private boolean innerConnect() {
        // Each attempt also reconnects the other managers before looking up binders.
        SDKServiceManager.i().reconnect();

        SDKTouch.getInstance().reConnect();
        SDKMediaDataManager.getInstance().reConnect();
        SDKSensorManager.getInstance().reConnect();
        SDKPCRemoteSp20Command.getInstance().reConnect();
        SDKMcuDataManager.getInstance().reConnect();

        IBinder binderOpenSDK = SDKServiceManager.i().getService("opensdk");
        IBinder binderWatchDog = SDKServiceManager.i().getService("opensdk_watchdog");
        // Only the opensdk binder is required. A missing watchdog binder leaves mWatchDogService
        // null, so bindWatchDog does nothing.
        if (binderOpenSDK == null){
            return false;
        }
        try {
            bindSDK(binderOpenSDK, mUserId);
            bindWatchDog(binderWatchDog);
            return true;
        } catch (RemoteException e) {
            Log.e(TAG, "REMOTE_EXCEPTION", e);
            return false;
        }
    }

    private void registerCallbacksAgain() {
        for (Class<?> cls : mEventCallbackMaps.keySet()) {
            registerCallback(cls, mEventCallbackMaps.get(cls));
        }
    }

    private void bindSDK(IBinder binder, int userId) throws RemoteException {
        // The death link is made before the interface is stored, so a later death of this binder
        // leads to a reconnect.
        binder.linkToDeath(mDeathRecipient, 0);
        mSDKService = ISDKService.Stub.asInterface(binder);
        String packageName = mContext.getPackageName();
        // For user 10, package com.example.app asks for a token as com.example.app:10.
        if (userId != UserHandleInsider.USER_SYSTEM) {
            //非系统用户时，token以packageName+":"+userId获取
            packageName = packageName + ":" + userId;
        }
        mToken = mSDKService.getToken(packageName, null);
        Log.i(TAG, "SDK connected. Token: " + mToken + " Package name: " + packageName);
        // Completion is posted rather than handled inline, so listener calls and callback replay
        // run on the main thread.
        mHandler.sendEmptyMessage(ACTION_CONNECTED);
    }

    private void bindWatchDog(IBinder binder) throws RemoteException {
        mWatchDogService = IWatchDogService.Stub.asInterface(binder);
        if (mWatchDogService != null) {
            mWatchDogService.bindWatchDog(new Binder(), mContext.getPackageName());
        }
    }

    private void processWhenDisconnected() {
        // Unlinking first stops the death recipient from firing for a binding that is being
        // dropped on purpose.
        if (mSDKService != null) {
            mSDKService.asBinder().unlinkToDeath(mDeathRecipient, 0);
            mSDKService = null;
        }

        if (mWatchDogService != null) {
            try {
                mWatchDogService.unbindWatchDog(mContext.getPackageName());
            } catch (RemoteException e) {
                RLog.e(TAG, e);
            }
        }
    }

    /**
     * Never returns null. It gives SDK_NOT_CONNECTED with no context, no service package or a
     * RemoteException, and SERVICE_NOT_FOUND when the package exists but is unbound. Otherwise it
     * returns the decoded reply. The request goes back to the pool once serialized, before the
     * blocking call, since only its JSON string is sent. Pooled parsables are recycled on every
     * path, so callers must not reuse them afterwards.
     */
    SDKResponse sendCommand(SDKParsable parsable) {
        SDKResponse response = null;
        if (mContext == null) {
            Log.e(TAG, Log.getStackTraceString(new SDKNotConnectedException()));
        } else if (!isSDKServiceNotExist()) {
            if (mSDKService != null) {
                try {
                    SDKRequest request = popRequest();
                    request.setRequestName(ParseUtil.getClassName(parsable));
                    request.setParamsJson(ParseUtil.encodeJSON(parsable));
                    String reqJson = ParseUtil.encodeJSON(request);
                    pushRequest(request);
                    String respJson = mSDKService.sendMessage(mToken, reqJson);
                    response = ParseUtil.decodeJSON(respJson, SDKResponse.class);
                } catch (RemoteException e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            } else {
                Log.e(TAG, "SDKService not found! \n[" + mContext.getPackageName() + "]");
                Log.e(TAG, "[sendCommand] " + parsable.getClass().getSimpleName());
                response = new SDKResponse(SDKResponse.Status.SERVICE_NOT_FOUND);
            }
        }
        if (parsable instanceof SDKPoolObject) {
            ((SDKPoolObject) parsable).recycle();
        }
        return response == null ? new SDKResponse(SDKResponse.Status.SDK_NOT_CONNECTED) : response;
    }

    /**
     * Returns true when the request is posted, or when no service package exists, in which case
     * the callback gets a void result at once. It returns false when unbound or on a
     * RemoteException; SERVICE_NOT_FOUND reaches the callback only in the unbound case. The reply
     * arrives through a LibMcuCallback stub and is decoded before being handed on.
     */
    boolean postCommand(SDKParsable parsable, ResponseCallback callback) {
        boolean isPostSuccessfully = true;
        if (isSDKServiceNotExist()) {
            if (null != callback) {
                callback.onCall(new SDKResponse(new RespVoidResult()));
            }
        } else if (mSDKService != null) {
            try {
                SDKRequest request = popRequest();
                request.setRequestName(ParseUtil.getClassName(parsable));
                request.setParamsJson(ParseUtil.encodeJSON(parsable));
                mSDKService.postMessage(mToken, ParseUtil.encodeJSON(request),
                        new LibMcuCallback.Stub() {
                            @Override
                            public void onCall(String json) throws RemoteException {
                                if (callback != null) {
                                    callback.onCall(ParseUtil.decodeJSON(json, SDKResponse.class));
                                }
                            }
                        });
                pushRequest(request);
            } catch (RemoteException e) {
                Log.e(TAG, e.getMessage(), e);
                isPostSuccessfully = false;
            }
        } else {
            Log.e(TAG, "SDKService not found! \n[" + mContext.getPackageName() + "]");
            Log.e(TAG, "[postCommand] " + parsable.getClass().getSimpleName());
            isPostSuccessfully = false;
            if (null != callback) {
                callback.onCall(new SDKResponse(SDKResponse.Status.SERVICE_NOT_FOUND));
            }
        }
        if (parsable instanceof SDKPoolObject) {
            ((SDKPoolObject) parsable).recycle();
        }
        return isPostSuccessfully;
    }

    void registerCallback(Class<?> cls, LibMcuCallback callback) {
        for (IExtendCallbackRegister expandCallback : mExpandCallbackRegisters) {
            expandCallback.registerCallback(cls, callback);
        }
        if (isSDKServiceNotExist() || callback == null) {
            return;
        }
        // The callback is stored even while unbound, and the flag below makes ACTION_CONNECTED
        // send the registration later.
        mEventCallbackMaps.put(cls, callback);
        if (mSDKService != null) {
            try {
                SDKEventType eventType = new SDKEventType();
                eventType.setEventType(cls.getName());
                mSDKService.registerCallback(mToken, ParseUtil.encodeJSON(eventType), callback);
            } catch (RemoteException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        } else {
            mIsRegisterAgainNecessary = true;
            Log.e(TAG, "SDKService not found! \n[" + mContext.getPackageName() + "]");
            Log.e(TAG, "[register] " + cls.getSimpleName());
        }
    }

    void unregisterCallback(Class<?> cls, LibMcuCallback callback) {
        for (IExtendCallbackRegister expandCallback : mExpandCallbackRegisters) {
            expandCallback.unregisterCallback(cls, callback);
        }
        if (isSDKServiceNotExist() || callback == null) {
            return;
        }
        // Removal is by class only, whatever callback is passed.
        mEventCallbackMaps.remove(cls);
        if (mSDKService != null) {
            try {
                SDKEventType eventType = new SDKEventType();
                eventType.setEventType(cls.getName());
                mSDKService.unregisterCallback(mToken, ParseUtil.encodeJSON(eventType), callback);
            } catch (RemoteException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        } else {
            Log.e(TAG, "SDKService not found! \n[" + mContext.getPackageName() + "]");
            Log.e(TAG, "[unregister] " + cls.getSimpleName());
        }
    }

    private boolean isSDKServiceNotExist() {
        // MATCH_UNINSTALLED_PACKAGES also counts as existing a package that was uninstalled but
        // kept its data. The lookup needs mContext, which connect sets.
        try {
            mContext.getPackageManager().getApplicationInfo(SDK_SERVICE_PACKAGE_NAME,
                    PackageManager.MATCH_UNINSTALLED_PACKAGES);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    /**
     * Synchronized because LinkedList is not thread-safe and commands can come from several
     * threads. An empty pool yields a new request.
     */
    private synchronized SDKRequest popRequest() {
        return !mRequestPool.isEmpty() ? mRequestPool.removeFirst() : new SDKRequest();
    }

    private synchronized void pushRequest(SDKRequest request) {
        mRequestPool.addLast(request);
    }

    public Context getContext() {
        return mContext;
    }

    public String getToken() {
        return mToken;
    }

    /**
     * Built only to log a stack trace when sendCommand runs before connect.
     */
    public class SDKNotConnectedException extends RuntimeException {
        SDKNotConnectedException() {
            super("Make sure OpenSDKService has been connected!!!");
        }
    }

}
