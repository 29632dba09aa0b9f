/*
 * Receives screen data from a remote media-data service and delivers it to client callbacks
 * registered under string keys, rebuilding frames that arrive in segments. Each incoming buffer is
 * classified by two-byte head and tail markers. Middle segments are cached under their key, the
 * last segment triggers concatenation of the cached payloads, and unmarked buffers pass straight
 * through. Registered callbacks are remembered in mClientList so reConnect can fetch the service
 * binder again and re-register every key. The service object is only assigned inside reConnect, so
 * registerCallback reaches the service only after reConnect has run.
 */
package com.renvivex.sdk;

import android.os.RemoteException;

import com.renvivex.sdk.interfaces.ISDKMediaDataCallback;
import com.renvivex.sdk.internal.utils.SDKServiceManager;
import com.renvivex.sdk.media.IMediaDataCallback;
import com.renvivex.sdk.media.IMediaDataService;
import com.renvivex.sdk.util.RLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SDKMediaDataManager {

    private static final String TAG = "SDKMediaDataManager";
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile SDKMediaDataManager mInstance;

    private IMediaDataService mMediaDataService;
    /**
     * Key to client callback, filled only after the remote registration returns, so reConnect
     * replays only registrations that reached the service.
     */
    private ConcurrentHashMap<String, ISDKMediaDataCallback> mClientList = new ConcurrentHashMap<>();

    //分段传输的数据：每段前面和后面分别插入一个byte数组，最后一段：-1, -2；其他段：-1, -1
    private static final byte[] SEGMENTED_DATA_WRAP = {(byte) 0xff, (byte) 0xff};
    /**
     * Differs from SEGMENTED_DATA_WRAP only in its second byte; both are two bytes long, which
     * getAndClearCache relies on when it strips markers from every cached segment, including the
     * last.
     */
    private static final byte[] SEGMENTED_LAST_DATA_WRAP = {(byte) 0xff, (byte) 0xfe};
    //每个key各自缓存分段，不同数据流的分段不会混在一起
    private final Map<String, List<byte[]>> mSegmentedDataCache = new ConcurrentHashMap<>();

    private SDKMediaDataManager() {
    }

    public static SDKMediaDataManager getInstance() {
        if (mInstance == null) {
            synchronized (SDKMediaDataManager.class) {
                if (mInstance == null) {
                    mInstance = new SDKMediaDataManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 连接成功之后重新连接
     */
    public void reConnect() {
        RLog.i(TAG, "reConnect: ");
        // Fetches a fresh binder first so the re-registrations below go to the current service.
        init();
        if (mClientList == null || mClientList.isEmpty()) {
            return;
        }
        //连接成功后，重新注册监听
        for (Map.Entry<String, ISDKMediaDataCallback> entry : mClientList.entrySet()) {
            String key = entry.getKey();
            // Re-registering puts the same key back into mClientList, replacing the entry instead
            // of adding another.
            registerCallback(key, mClientList.get(key));
        }
    }

    private void init() {
        // asInterface yields null for a null binder, which is why registerCallback checks
        // mMediaDataService before using it.
        mMediaDataService = IMediaDataService.Stub.asInterface(SDKServiceManager.i().getService("opensdk_media_data"));
    }

    /**
     * 注册数据获取监听进行视频画面数据获取
     *
     * @param key
     * @param callback
     */
    public void registerCallback(String key, ISDKMediaDataCallback callback) {
        RLog.d(TAG, "registerCallback: " + key);
        if (!OpenSDK.getInstance().isConnected() || mMediaDataService == null) {
            // Reports the problem with error code 0 but does not return, so registration is still
            // attempted whenever the service object exists.
            callback.onError(0, key + "OpenSDKService unable connection to get data.");
        }
        if (!SDKMediaHelper.I.obtainingScreenData()) {//未在获取屏幕数据时清空分段缓存
            // Clears cached segments for every key, not just this one, so a new registration
            // cannot join leftovers from an earlier stream.
            mSegmentedDataCache.clear();
        }
        if (mMediaDataService != null) {
            try {
                mMediaDataService.registerCallback(key, new IMediaDataCallback.Stub() {

                    @Override
                    public void onGetScreenData(byte[] bytes) throws RemoteException {
                        //非最后一段放入缓存；最后一段到达后拼接并回调；未分段的数据直接回调
                        List<byte[]> cache = mSegmentedDataCache.computeIfAbsent(key, k -> new ArrayList<>());
                        synchronized (cache) {
                            if (isSegmentedData(bytes)) {
                                cache.add(bytes);
                            } else if (isLastSegmentedData(bytes)) {
                                cache.add(bytes);
                                // Concatenates payloads in arrival order; the list is emptied
                                // inside getAndClearCache before the next frame starts.
                                callback.onGetScreenData(getAndClearCache(cache));
                            } else {
                                callback.onGetScreenData(bytes);
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode, String msg) throws RemoteException {
                        callback.onError(errorCode, msg);
                    }
                });
                // Stored only after the remote call succeeds, so a RemoteException leaves the key
                // unremembered as well.
                mClientList.put(key, callback);
            } catch (RemoteException e) {
                RLog.e(TAG, "registerCallback: ", e);
            }
        }
    }

    /**
     * Removes two marker bytes from the front and two from the back of each buffer and joins the
     * payloads. For example, cached buffers of 10 and 6 bytes give 6 + 2 = 8 bytes.
     */
    private byte[] getAndClearCache(List<byte[]> cache) {
        int len = 0;
        for (byte[] bytes : cache) {
            len += (bytes.length - SEGMENTED_DATA_WRAP.length * 2);
        }
        byte[] ret = new byte[len];
        int index = 0;
        for (byte[] bytes : cache) {
            System.arraycopy(bytes, SEGMENTED_DATA_WRAP.length, ret, index, bytes.length - SEGMENTED_DATA_WRAP.length * 2);
            index += (bytes.length - SEGMENTED_DATA_WRAP.length * 2);
        }
        cache.clear();
        return ret;
    }

    /**
     * 判断是否为分段数据中的非最后一段
     *
     * @param bytes
     * @return
     */
    private static boolean isSegmentedData(byte[] bytes) {
        return isWrapWith(bytes, SEGMENTED_DATA_WRAP);
    }

    /**
     * 判断是分段数据的最后一段
     *
     * @param bytes
     * @return
     */
    private static boolean isLastSegmentedData(byte[] bytes) {
        return isWrapWith(bytes, SEGMENTED_LAST_DATA_WRAP);
    }

    private static boolean isWrapWith(byte[] bytes, byte[] wrap) {
        // A buffer shorter than head plus tail markers (under 4 bytes here) cannot carry both and
        // counts as unmarked.
        if (bytes == null || bytes.length < wrap.length * 2) {
            return false;
        }

        for (int i = 0; i < wrap.length; i++) {
            // Checks head byte i and tail byte i against the marker together; for a 6-byte buffer
            // it compares indexes 0 and 4, then 1 and 5.
            if (!(bytes[i] == wrap[i] && bytes[bytes.length - wrap.length + i] == wrap[i])) {
                return false;
            }
        }
        return true;
    }
}
