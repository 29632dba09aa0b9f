/*
 * Captures the display into a bitmap, choosing the capture path by board type, chip and Android
 * version. Before capturing, it sets the shot type and gallery type on the service side, and it
 * restores both afterwards. The virtual-display path returns straight after restoring. Other paths
 * may then scale a wider-than-requested landscape image to 1920x1080. For 4:3 non-Android sources
 * on HISI boards, they may also letterbox the image into a 1920x1080 frame. Reflection reaches the
 * hidden SurfaceControl screenshot calls, and failures there yield null.
 */
package com.renvivex.sdk;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.SystemProperties;
import android.util.DisplayMetrics;
import android.util.Log;

import com.droidlogic.app.ScreenControlManager;
import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.model.SDKShotType;
import com.renvivex.sdk.util.BoardTypeUtils;
import com.renvivex.sdk.util.ConfigUtils;
import com.renvivex.sdk.util.PlatformUtils;
import com.renvivex.sdk.util.RLog;
import com.renvivex.sdk.virtualdisplay.SDKVirtualDisplay;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;

class InternalScreenShotHelper  {

    /**
     * 按当前屏幕分辨率截图
     */
    public Bitmap screenShot(Context context, boolean fromStatusBar, boolean isLandscape) {
        // Width and height come from the display metrics of the context's resources, so the
        // requested size follows the current resolution. The shot type defaults to video plus OSD.
        Resources resources = context.getResources();
        DisplayMetrics display = resources.getDisplayMetrics();
        return screenshotInner(context, display.widthPixels, display.heightPixels, fromStatusBar, isLandscape);
    }

    private static final String TAG = "InternalScreenShotHelper";
    private Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.PNG;
    private boolean mWillGenerateDirector = true;
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    private static final SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    private Bitmap screenshotInner(Context context, int width, int height, boolean fromStatusBar, boolean isLandscape) {
        return screenshotInner(context, width, height, fromStatusBar, isLandscape, SDKShotType.VIDEO_AND_OSD);
    }

    // 优先写系统属性，失败时经由服务设置截图类型
    private void set9950ShotTypeProp(String value) {
        // The property write is tried first. If it throws, the service command is used instead,
        // but only when this process is not itself the OpenSDK system service. The values map 0 to
        // video and OSD, 1 to OSD only and 2 to video only; any other string is ignored.
        try {
            android.os.SystemProperties.set("vendor.sys.hwc.vss.source", value);
        } catch (Exception e) {
            if (!PlatformUtils.isOpenSdkSystemService()) {
                RLog.d(TAG, "set shot type by service : " + value);
                switch (value) {
                    case "0":
                        InternalPictureHelper.INSTANCE.setShotType(SDKShotType.VIDEO_AND_OSD);
                        break;
                    case "1":
                        InternalPictureHelper.INSTANCE.setShotType(SDKShotType.OSD_ONLY);
                        break;
                    case "2":
                        InternalPictureHelper.INSTANCE.setShotType(SDKShotType.VIDEO_ONLY);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private Bitmap screenshotInner(Context context, int width, int height, boolean fromStatusBar, boolean isLandscape, SDKShotType type) {
        // Both modes are set before any branch and must be restored on every capture path. The
        // virtual-display branch restores them itself because it returns early.
        InternalPictureHelper.INSTANCE.setShotType(type);
        InternalPictureHelper.INSTANCE.setGalleryType();
        Bitmap out = null;

        // 3588 and 8195 boards, or a config asking for virtual-display capture, use
        // SDKVirtualDisplay. That bitmap is returned as is, without the landscape compress or
        // resize below.
        if (BoardTypeUtils.is3588Machine() || BoardTypeUtils.is8195Machine() || ConfigUtils.isCaptureFromVds()) {
            out = SDKVirtualDisplay.getInstance().screenShot(context);
            InternalPictureHelper.INSTANCE.restoreShotType();
            InternalPictureHelper.INSTANCE.restoreGalleryType();
            return out;
        } else if (PlatformUtils.isMLGChip() || BoardTypeUtils.is982Machine() || BoardTypeUtils.is972Machine()) {
            // A persisted property, when present, overrides the requested type; otherwise the
            // type's ordinal goes to the vendor capture call.
            int outType = SystemProperties.getInt("persist.sys.shot_type", type.ordinal());
            RLog.i(TAG, "screenshotInner:972 outType:" + outType);
            out = ScreenControlManager.captureAmlogic(context, width, height, outType);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            if (BoardTypeUtils.is9950Machine()){
                RLog.i(TAG, "setScreenShotType: ");
                switch (type) {
                    case VIDEO_ONLY:
                        set9950ShotTypeProp("2");
                        break;
                    case OSD_ONLY:
                        set9950ShotTypeProp("1");
                        break;
                    case VIDEO_AND_OSD:
                        set9950ShotTypeProp("0");
                        break;
                }
            }
            out = invokeScreenshotSDK28(width, height);
        } else {
            out = invokeScreenshot(width, height);
        }
        InternalPictureHelper.INSTANCE.restoreShotType();
        InternalPictureHelper.INSTANCE.restoreGalleryType();

        // Only a landscape capture wider than the requested width is compressed. For example, a
        // 3840-wide image for a 1920 request becomes 1920x1080.
        if (null != out && isLandscape && (out.getWidth() > width)) {
            out = compressBitmap(out);
        }

        // Letterboxing is skipped for null results, for portrait, and for captures started from
        // the status bar.
        boolean isResize = null != out && !fromStatusBar && isLandscape && isNeedResize();
        return isResize ? resizeBitmap(out) : out;
    }

    private Bitmap invokeScreenshotSDK28(int width, int height) {
        Log.i(TAG, "invokeScreenshotSDK28: ");
        // An empty crop rectangle and rotation 0 are passed. Any reflection or invocation failure
        // is logged and gives null.
        Rect crop = new Rect(0, 0, 0, 0);
        Bitmap ret = null;
        int rotation = 0;
        try {
            Class<?> surfaceControlCls = Class.forName("android.view.SurfaceControl");
            Method screenshot = surfaceControlCls.getDeclaredMethod("screenshot",
                    new Class[]{Rect.class, int.class, int.class, int.class});
            ret = (Bitmap) screenshot.invoke(null, new Object[]{crop, width, height, rotation});
            return ret;
        } catch (Exception e) {
            Log.e(TAG, "screenshot error!", e);
        }

        return ret;
    }

    private Bitmap invokeScreenshot(int width, int height) {
        Bitmap ret = null;
        try {
            Class<?> surfaceControlCls = Class.forName("android.view.SurfaceControl");
            // Older releases expose a public two-argument screenshot(width, height). A failure
            // here is logged and gives null.
            Method screenshot = surfaceControlCls.getMethod("screenshot", new Class[]{
                    int.class, int.class});
            ret = (Bitmap) screenshot.invoke(null, width, height);
            return ret;
        } catch (Exception e) {
            Log.e(TAG, "screenshot error!", e);
        }

        return ret;
    }

    private Bitmap compressBitmap(Bitmap bitmap) {
        final Bitmap out;
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Each axis is scaled on its own toward 1920x1080, whatever the source aspect; a 3840x2160
        // source gets 0.5 on both axes. Bilinear filtering is used only when the panel reports a
        // 4K2K resolution.
        float xScale = (float) 1920 / srcWidth;
        float yScale = (float) 1080 / srcHeight;
        matrix.postScale(xScale, yScale);
        if (SDKPictureHelper.I.is4k2kResolution()) {
            out = Bitmap.createBitmap(bitmap, 0, 0, srcWidth, srcHeight, matrix, true);
        } else {
            out = Bitmap.createBitmap(bitmap, 0, 0, srcWidth, srcHeight, matrix, false);
        }
        return out;
    }

    private static Bitmap resizeBitmap(Bitmap source) {
        //将原始截图居中绘制到1920*1080，左右留黑边
        RectF dst = new RectF();
        // A 240-pixel inset on each side leaves a 1440x1080 area, which is exactly 4:3. A 4:3
        // picture is therefore drawn undistorted between two black bars.
        dst.left = 240;
        dst.top = 0;
        dst.right = 1920 - dst.left;
        dst.bottom = 1080;

        Bitmap result = Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_8888);
        //Canvas,起画板功效
        Canvas canvas = new Canvas(result);
        //设置黑色底
        int color = Color.BLACK;
        canvas.drawColor(color);
        //将原始图片按照比例缩放画到Canvas上
        canvas.drawBitmap(source, null, dst, null);
        //画完了
        canvas.setBitmap(null);

        return result;
    }

    /**
     * 非Android信源且当前为4:3画面比例时，需要调整到1920*1080，并居中显示图片
     */
    private static boolean isNeedResize() {
        ISDKSourceHelper.SDKSourceItem source = SDKSourceHelper.I.getCurrentSource();
        // All four must hold: the current source is not Android, 4:3 is supported for it, 4:3 is
        // the selected ratio, and the board is a HISI machine.
        return source != ISDKSourceHelper.SDKSourceItem.ANDROID
                && SDKPictureHelper.I.isSolution4x3SupportedInCurrentSource()
                && SDKPictureHelper.I.getSolution() == ISDKPictureHelper.SDKSolution.SOLUTION_4_3
                && BoardTypeUtils.isHISIMachine();
    }


}
