/*
 * Captures the screen or input source as a Bitmap and forwards screenshot-to-file and
 * screen-recording requests to the OpenSDK service. File screenshots use postCommand with a
 * ResponseCallback that passes the decoded string to the caller's Callback. Recording calls use
 * sendCommand and return the decoded boolean. In-process capture runs through the synchronized
 * screenShot(int), which picks a path by board type, chip or config: a virtual display,
 * ScreenControlManager, or reflective SurfaceControl calls chosen by Android version. On the
 * reflective path it temporarily rewrites the shot_type and mark_type system properties and
 * restores them afterwards.
 */
package com.renvivex.sdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemProperties;
import android.util.DisplayMetrics;
import android.util.Log;

import com.droidlogic.app.ScreenControlManager;
import com.renvivex.sdk.interfaces.Callback;
import com.renvivex.sdk.internal.command.media.CmdMedia;
import com.renvivex.sdk.internal.command.media.SDKMediaType;
import com.renvivex.sdk.internal.model.ResponseCallback;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.model.SDKScreenRecordConfig;
import com.renvivex.sdk.util.BoardTypeUtils;
import com.renvivex.sdk.util.ConfigUtils;
import com.renvivex.sdk.util.ParseUtil;
import com.renvivex.sdk.util.PlatformUtils;
import com.renvivex.sdk.util.RLog;
import com.renvivex.sdk.virtualdisplay.SDKVirtualDisplay;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 截屏、录屏相关
 */
public class SDKMediaHelper {

    /**
     * Shared instance; the context it saves is therefore shared by every caller of the capture
     * methods.
     */
    public static final SDKMediaHelper I = new SDKMediaHelper();
    /**
     * Set once, by whichever of screenShot(Context) or sourceShot runs first; screenShot(int)
     * reads it, so one of those must run before any capture.
     */
    private Context mContext;

    /**
     * 截屏
     * @param context
     * @return
     */
    public Bitmap screenShot(Context context) {
        if (mContext == null) {
            // Keeps the application context rather than the one passed in, and a later call with a
            // different context does not replace it.
            mContext = context.getApplicationContext();
        }
        // Type 2 matches the default assumed when persist.sys.shot_type is unset.
        return screenShot(2);
    }

    public void saveScreenShotEncrypt(String path, final Callback<String> callback) {
        // The path travels as the command argument; the service reply arrives in onCall, and a
        // null callback simply discards it.
        OpenSDK.getInstance().postCommand(CmdMedia.obtain(SDKMediaType.SAVE_SNAPSHOT_ENCRYPT_WITH_PATH, path), new ResponseCallback() {
            @Override
            public void onCall(SDKResponse response) {
                if (callback != null) {
                    callback.call(ParseUtil.decodeStringResponse(response));
                }
            }
        });
    }
    
    public void saveScreenShotEncrypt(final Callback<String> callback) {
        // Same flow as the path overload, but no destination is passed, so the service decides
        // where the file goes.
        OpenSDK.getInstance().postCommand(CmdMedia.obtain(SDKMediaType.SAVE_SNAPSHOT_ENCRYPT), new ResponseCallback() {
            @Override
            public void onCall(SDKResponse response) {
                if (callback != null) {
                    callback.call(ParseUtil.decodeStringResponse(response));
                }
            }
        });
    }

    /**
     * 截屏
     * @param filePath
     * @param callback
     */
    public void saveScreenShot(String filePath, final Callback<String> callback) {
        // Same flow as saveScreenShotEncrypt(path, callback), using the SAVE_SNAPSHOT_WITH_PATH
        // type; the decoded string goes to the callback.
        OpenSDK.getInstance().postCommand(CmdMedia.obtain(SDKMediaType.SAVE_SNAPSHOT_WITH_PATH, filePath), new ResponseCallback() {
            @Override
            public void onCall(SDKResponse response) {
                if (callback != null) {
                    callback.call(ParseUtil.decodeStringResponse(response));
                }
            }
        });
    }

    /**
     * 截屏
     * @param callback
     */
    public void saveScreenShot(final Callback<String> callback) {
        // Path-less variant; the callback may be null, in which case the reply is dropped.
        OpenSDK.getInstance().postCommand(CmdMedia.obtain(SDKMediaType.SAVE_SNAPSHOT), new ResponseCallback() {
            @Override
            public void onCall(SDKResponse response) {
                if (callback != null) {
                    callback.call(ParseUtil.decodeStringResponse(response));
                }
            }
        });
    }

    /**
     * 源截屏
     * @param context
     * @return
     */
    public Bitmap sourceShot(Context context) {
        if (mContext == null) {
            mContext = context.getApplicationContext();
        }
        // While the package checked by isInAndroid is visible, type 0 is used; otherwise type 2,
        // the same as screenShot(Context).
        return isInAndroid(context) ? screenShot(2) : screenShot(0);
    }

    /**
     * 保存源截屏
     * @param filePath
     * @param callback
     */
    public void saveSourceShot(String filePath, final Callback<String> callback) {
        // Source-shot counterpart of saveScreenShot(filePath, callback), with the same
        // null-tolerant callback handling.
        OpenSDK.getInstance().postCommand(CmdMedia.obtain(SDKMediaType.SAVE_SOURCE_SHOT_WITH_PATH, filePath), new ResponseCallback() {
            @Override
            public void onCall(SDKResponse response) {
                if (callback != null) {
                    callback.call(ParseUtil.decodeStringResponse(response));
                }
            }
        });
    }

    /**
     * 保存源截屏
     * @param callback
     */
    public void saveSourceShot(final Callback<String> callback) {
        OpenSDK.getInstance().postCommand(CmdMedia.obtain(SDKMediaType.SAVE_SOURCE_SHOT), new ResponseCallback() {
            @Override
            public void onCall(SDKResponse response) {
                if (callback != null) {
                    callback.call(ParseUtil.decodeStringResponse(response));
                }
            }
        });
    }

    /**
     * 开始录屏
     *
     * @param filePath 录屏文件保存路径
     * @return 录屏是否成功
     */
    public boolean startScreenRecord(String filePath) {
        // Defaults to recording both system sound and microphone.
        return startScreenRecord(filePath, true, true);
    }

    /**
     * 开始录屏
     *
     * @param filePath 录屏文件保存路径
     * @param recordSystemSound 是否录制系统音
     * @param recordMic 是否录制Mic
     * @return 录屏是否成功
     */
    public boolean startScreenRecord(String filePath, boolean recordSystemSound, boolean recordMic) {
        // Packs the three arguments into one SDKScreenRecordConfig and waits for the service
        // reply, whose decoded boolean is returned.
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdMedia.obtain(SDKMediaType.START_SCREEN_RECORD, new SDKScreenRecordConfig(filePath, recordSystemSound, recordMic))
        );
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * 开始录屏
     *
     * @param config 录屏参数： @{@link  SDKScreenRecordConfig}
     * @return 录屏是否成功
     */
    public boolean startScreenRecordWithAllParams(SDKScreenRecordConfig config) {
        // Passes the caller's config object through unchanged, leaving any validation to the
        // receiving side.
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdMedia.obtain(SDKMediaType.START_SCREEN_RECORD_WITH_ALL_PARAMS, config)
        );
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * 暂停录屏
     *
     * @return 操作是否成功
     */
    public boolean pauseScreenRecord() {
        // Pause, resume and stop share one pattern: a bare CmdMedia type and the reply decoded as
        // a boolean.
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdMedia.obtain(SDKMediaType.PAUSE_SCREEN_RECORD)
        );
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * 继续录屏
     *
     * @return 操作是否成功
     */
    public boolean resumeScreenRecord() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdMedia.obtain(SDKMediaType.RESUME_SCREEN_RECORD)
        );
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * 停止录屏
     *
     * @return 操作是否成功
     */
    public boolean stopScreenRecord() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdMedia.obtain(SDKMediaType.STOP_SCREEN_RECORD)
        );
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * 是否正在录屏
     *
     * @return 是否正在录屏
     */
    public boolean isScreenRecording() {
        // Lets callers check state before calling pause, resume or stop.
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdMedia.obtain(SDKMediaType.IS_SCREEN_RECORDING)
        );
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * 当前录屏是否已暂停
     *
     * @return 当前录屏是否已暂停
     */
    public boolean isScreenRecordPausing() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdMedia.obtain(SDKMediaType.IS_SCREEN_RECORD_PAUSING)
        );
        return ParseUtil.decodeBooleanResponse(response);
    }


    /**
     * 是否正在获取屏幕数据
     *
     * @return 是否正在获取屏幕数据
     */
    public boolean obtainingScreenData() {
        // SDKMediaDataManager.registerCallback uses this answer to decide whether to clear its
        // segment caches, so every registration costs one extra synchronous round trip.
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdMedia.obtain(SDKMediaType.IS_OBTAINING_SCREEN_DATA)
        );
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * 自适应截屏
     *
     * @param type 截屏类型，截屏期间写入persist.sys.shot_type
     * @return Bitmap
     */
    private synchronized Bitmap screenShot(int type) {
        // synchronized because the fallback branch changes global system properties and restores
        // them; overlapping captures could otherwise restore each other's values. The
        // virtual-display check runs first, so it wins when a board also matches the later chip
        // checks.
        if (BoardTypeUtils.is3588Machine() || BoardTypeUtils.is8195Machine() || ConfigUtils.isCaptureFromVds()) {
            RLog.i("ScreenShotApi", "screenShot:SDKVirtualDisplay ");
            return SDKVirtualDisplay.getInstance().screenShot(mContext);
        } else if (PlatformUtils.isMLGChip() || BoardTypeUtils.is972Machine() || BoardTypeUtils.is982Machine()) {
            RLog.i("ScreenShotApi", "screenShot:for972 ");
            int[] size = new int[2];
            // getScreenInfo fills the two-slot array, and both values are passed in order, with
            // type, to captureAmlogic.
            ScreenControlManager.getScreenInfo(mContext, size);
            return ScreenControlManager.captureAmlogic(mContext, size[0], size[1], type);
        } else {
            Bitmap bitmap = null;
            // Remembers the current value, assuming 2 when unset, so it can be written back after
            // the capture.
            int previousShotType = SystemProperties.getInt("persist.sys.shot_type", 2);
            Log.i("ScreenShotApi", "Before the screenshot, set persist.sys.shot_type to "+type + " - " + mContext.getPackageName());
            SystemProperties.set("persist.sys.shot_type", Integer.toString(type));
            final int markStatus = isGalleryVisible(mContext) ? 1 : 0;
            // Set to 1 while the package checked by isGalleryVisible is visible, else 0; it is
            // reset to 0 after the capture.
            SystemProperties.set("persist.sys.mark_type", Integer.toString(markStatus));

            try {
                DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();

                // S_V2 is API 32, so 32 and up use captureDisplay, 28 to 31 use screenshot with a
                // crop Rect, and 27 and below use the two-int screenshot.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
                    bitmap = invokeScreenshotSDK32(metrics.widthPixels, metrics.heightPixels);

                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                    bitmap = invokeScreenshotSDK28(metrics.widthPixels, metrics.heightPixels);

                } else {
                    bitmap = invokeScreenshot(metrics.widthPixels, metrics.heightPixels);
                }
            } catch (Exception e) {
                // Failures are logged and leave bitmap null, so the property restore below still
                // runs.
                Log.e("ScreenShotApi", "Screen shot fail!", e);
            }

            // Writes back only when the capture changed the value: previous 2 with type 2 needs no
            // write, while previous 2 with type 0 writes 2 back.
            if (type != previousShotType) {
                Log.i("ScreenShotApi", "After the screenshot, set persist.sys.shot_type to "+previousShotType + " - " + mContext.getPackageName());
                SystemProperties.set("persist.sys.shot_type", Integer.toString(previousShotType));
            }
            // Clears the mark flag only if it is still set, avoiding a needless property write.
            if (SystemProperties.getInt("persist.sys.mark_type", 0) != 0) {
                SystemProperties.set("persist.sys.mark_type", Integer.toString(0));
            }
            return bitmap;
        }
    }

    /**
     * Static and context-free; any reflection or capture failure is caught as a Throwable and null
     * is returned.
     */
    public static Bitmap invokeScreenshotSDK32(int width, int height) {
        Log.i("ScreenShotApi", "invokeScreenshotSDK32: "+width+"x"+height);
        Bitmap screenShot = null;
        try {
            Class<?> surfaceControl = Class.forName("android.view.SurfaceControl");
            Method getInternalDisplayToken = surfaceControl.getDeclaredMethod("getInternalDisplayToken");
            // Static method, hence the null receiver; the returned token identifies the internal
            // display to capture.
            IBinder iBinder = (IBinder) getInternalDisplayToken.invoke(null);
            Object referenceDisplay = newDisplayCaptureArgs(iBinder, width, height);
            // Looks captureDisplay up by the runtime class of the built args object rather than
            // naming that class.
            Method captureDisplay = surfaceControl.getDeclaredMethod("captureDisplay", referenceDisplay.getClass());

            Object screenshotBuffer = captureDisplay.invoke(null, referenceDisplay);
            // A null buffer leaves the result null, so callers must handle a missing bitmap.
            if (screenshotBuffer != null) {
                Method asBitmap = screenshotBuffer.getClass().getDeclaredMethod("asBitmap");
                screenShot = (Bitmap) asBitmap.invoke(screenshotBuffer);
            }
        } catch (Throwable e) {
            Log.e("ScreenShotApi", "invokeScreenshotSDK32 error!", e);
        }
        return screenShot;
    }

    /**
     * Builds DisplayCaptureArgs through its Builder: construct with the display token, set the
     * output size, then build. Errors propagate to the catch in invokeScreenshotSDK32.
     */
    private static Object newDisplayCaptureArgs(IBinder dtoken, int width, int height) throws Throwable {
        Class<?> clz = Class.forName("android.view.SurfaceControl$DisplayCaptureArgs$Builder");
        Constructor<?> cstor = clz.getConstructor(IBinder.class);
        Method sizeMethod = clz.getDeclaredMethod("setSize", int.class, int.class);
        Method buildMethod = clz.getDeclaredMethod("build");
        Object o = cstor.newInstance(dtoken);
        sizeMethod.invoke(o, width, height);
        return buildMethod.invoke(o);
    }

    private Bitmap invokeScreenshotSDK28(int width, int height) {
        Log.i("ScreenShotApi", "invokeScreenshotSDK28: ");
        // An all-zero Rect is passed as the crop, together with the requested size and a final int
        // of 0.
        Rect crop = new Rect(0, 0, 0, 0);
        Bitmap screenshot = null;
        try {
            Class<?> surfaceControl = Class.forName("android.view.SurfaceControl");
            Method method = surfaceControl.getDeclaredMethod("screenshot", Rect.class, int.class, int.class, int.class);
            screenshot = (Bitmap) method.invoke(null, crop, width, height, 0);
        } catch (Exception e) {
            Log.e("ScreenShotApi", "screenshot error!", e);
        }
        return screenshot;
    }

    private Bitmap invokeScreenshot(int width, int height) {
        Bitmap bitmap = null;
        try {
            Class<?> surfaceControl = Class.forName("android.view.SurfaceControl");
            // getMethod finds only public methods, unlike the getDeclaredMethod lookups on the
            // newer paths.
            Method method = surfaceControl.getMethod("screenshot", int.class, int.class);
            bitmap = (Bitmap) method.invoke(null, width, height);
        } catch (Exception e) {
            Log.e("ScreenShotApi", "screenshot error!", e);
        }
        return bitmap;
    }

    // 截源时需要根据当前显示的view，选择要截取的层

    private boolean isInAndroid(Context context) {
        // Treats the device as showing Android unless the named package has a visible or
        // foreground process.
        return !isPackageVisible(context, "com.cvte.tv.setting");
    }

    private boolean isGalleryVisible(Context context) {
        return isPackageVisible(context, "com.hisilicon.higallery");
    }

    private boolean isPackageVisible(Context context, String packageName) {
        boolean ret = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Activity.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> procList = am.getRunningAppProcesses();
        for (RunningAppProcessInfo proc : procList) {
            // Counts a process only when it is visible or foreground. The loop scans the whole
            // list without stopping at a match, and an empty list yields false.
            if (proc.importance == RunningAppProcessInfo.IMPORTANCE_VISIBLE
                    || proc.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (packageName.equals(proc.processName)) {
                    ret = true;
                }
            }
        }
        return ret;
    }
}
