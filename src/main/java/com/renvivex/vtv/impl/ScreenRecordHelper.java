/*
 * Wraps a native screen-capture library behind one shared instance: startRecord picks a capture
 * size from a system orientation property and the board type, getRecordData pulls frames into a
 * caller buffer, and stopRecord ends capture. A volatile flag blocks a second start until
 * stopRecord clears it.
 */
package com.renvivex.vtv.impl;

import android.os.SystemProperties;

import com.renvivex.sdk.util.BoardTypeUtils;

public class ScreenRecordHelper {
    public static final ScreenRecordHelper INSTANCE = new ScreenRecordHelper();

    private volatile boolean mIsRecording;

    public void startRecord() {
        if (mIsRecording) {
            throw new RuntimeException("You have started record, must call finishRecord first.");
        }
        // The flag is set before the native call and then replaced by its result, so a failed
        // start leaves it false and allows another start.
        mIsRecording = true;
        if (isScreenVertical()) {
            recordVertical();
        } else {
            // This branch asks the native side to rotate a 720 by 1280 capture.
            mIsRecording = startRecordScreen(720, 1280, true);
        }
    }

    /*判断当前屏幕方向是否是竖屏，默认竖屏，横屏需要走旋转逻辑*/
    private boolean isScreenVertical() {
        // Returns true unless the property is "portrait" or "upsideDown", so an unset property
        // takes the vertical path.
        String screenDir = SystemProperties.get("persist.sys.screenorientation", "");
        if (screenDir.equals("portrait") || screenDir.equals("upsideDown")) {
            return false;
        }
        return true;
    }

    /*竖屏录屏。510/551机型使用1280*720，其他机型使用1920*1080*/
    private void recordVertical() {
        if (BoardTypeUtils.is510Machine() || BoardTypeUtils.is551Machine()) {
            int length = 1280, width = 720;
            mIsRecording = startRecordScreen(length, width);
        } else {
            int length = 1920, width = 1080;
            mIsRecording = startRecordScreen(length, width);
        }
    }

    /*
     *录屏取帧接口
     */
    public int getRecordData(byte[] buf) {
        // The native result is passed through unchanged, and the caller sizes the buffer.
        return getRecordScreenData(buf);
    }

    public void stopRecord() {
        // The flag is cleared before the native finish call, whose result is ignored.
        mIsRecording = false;
        finishRecordScreen();
    }

    public static native boolean startRecordScreen(int displayLength, int displayWidth);

    public static native boolean startRecordScreen(int displayLength, int displayWidth, boolean needRotate);

    public static native int getRecordScreenData(byte[] buf);

    public static native boolean finishRecordScreen();

    static {
        // The library loads once, at class initialization, and only when this board check passes.
        if (BoardTypeUtils.isHISIMachine()) {
            System.loadLibrary("screen_record");
        }
    }
}
