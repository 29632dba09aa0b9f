/*
 * Reads and changes the display picture settings (brightness, contrast, colour temperature,
 * picture mode, VGA timing, aspect handling, blue-light filter and resolution) through the shared
 * instance `I`. Most methods make one synchronous round trip: they build a command, send it with
 * `OpenSDK.sendCommand`, and decode the `SDKResponse` with `ParseUtil` as an int, a boolean or a
 * JSON wrapper whose field is returned. Numeric properties share
 * `CmdGetPictureProperty`/`CmdSetPictureProperty`, keyed by `PicturePropertyType`. Support queries
 * share `CmdGetSupported`, keyed by `PictureSupportedType`, with or without a source item. VGA
 * auto-adjust is the only path that uses `postCommand` and a callback. `is4k2kResolution` combines
 * `getResolutionInfo` with a local range check.
 */
package com.renvivex.sdk;

import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.callback.SDKBooleanCallback;
import com.renvivex.sdk.internal.command.picture.CmdAutoSetVga;
import com.renvivex.sdk.internal.command.picture.CmdGetColorTemp;
import com.renvivex.sdk.internal.command.picture.CmdGetPictureMode;
import com.renvivex.sdk.internal.command.picture.CmdGetPictureProperty;
import com.renvivex.sdk.internal.command.picture.CmdGetResolutionInfo;
import com.renvivex.sdk.internal.command.picture.CmdGetSolution;
import com.renvivex.sdk.internal.command.picture.CmdGetSupported;
import com.renvivex.sdk.internal.command.picture.CmdIsAutoLightEnabled;
import com.renvivex.sdk.internal.command.picture.CmdIsAutoLightSupported;
import com.renvivex.sdk.internal.command.picture.CmdIsFilterBlueLightEnabled;
import com.renvivex.sdk.internal.command.picture.CmdSetAutoLightEnable;
import com.renvivex.sdk.internal.command.picture.CmdSetColorTemp;
import com.renvivex.sdk.internal.command.picture.CmdSetFilterBlueLightEnable;
import com.renvivex.sdk.internal.command.picture.CmdSetPictureMode;
import com.renvivex.sdk.internal.command.picture.CmdSetPictureProperty;
import com.renvivex.sdk.internal.command.picture.CmdSetSolution;
import com.renvivex.sdk.internal.command.picture.PicturePropertyType;
import com.renvivex.sdk.internal.command.picture.PictureSupportedType;
import com.renvivex.sdk.internal.model.ResponseCallback;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.picture.RespGetColorTemp;
import com.renvivex.sdk.internal.response.picture.RespGetPictureMode;
import com.renvivex.sdk.internal.response.picture.RespGetResolutionInfo;
import com.renvivex.sdk.internal.response.picture.RespGetSolution;
import com.renvivex.sdk.model.SDKEntityResolution;
import com.renvivex.sdk.util.ParseUtil;

/**
 * 图像模块处理类
 */
public class SDKPictureHelper implements ISDKPictureHelper {

    /**
     * Shared instance; the class keeps no other fields, so all callers see the same stateless
     * helper.
     */
    public final static SDKPictureHelper I = new SDKPictureHelper();

    /**
     * 获取亮度（范围：0~100）
     */
    public int getBrightness() {
        // Pairs with `setBrightness` through the same `PicturePropertyType.BRIGHTNESS` key; the
        // int is taken from the reply by `decodeIntResponse`.
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetPictureProperty(PicturePropertyType.BRIGHTNESS));
        return ParseUtil.decodeIntResponse(rsp);
    }

    /**
     * 设置亮度
     * @param brightness 亮度（范围：0~100）
     * @return <b>true</b>：设置亮度成功
     *         <b>false</b>：设置亮度失败
     */
    @Deprecated
    public boolean setBrightness(short brightness) {
        // The deprecated `short` overload widens the value to int and delegates, so both overloads
        // send an identical command; for example, `(short) 50` is sent as 50.
        return setBrightness((int) brightness);
    }

    /**
     * The value is forwarded as given, with no clamping to the documented 0~100 range, and the
     * reply is decoded into a success flag.
     */
    public boolean setBrightness(int brightness) {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdSetPictureProperty(PicturePropertyType.BRIGHTNESS, brightness));
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * 获取锐度（范围：0~100）
     */
    public int getSharpness() {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetPictureProperty(PicturePropertyType.SHARPNESS));
        return ParseUtil.decodeIntResponse(rsp);
    }

    /**
     * 设置锐度
     * @param sharpness 锐度（范围：0~100）
     * @return <b>true</b>：设置锐度成功
     *         <b>false</b>：设置锐度失败
     */
    @Deprecated
    public boolean setSharpness(short sharpness) {
        // Same widening delegation as `setBrightness(short)`, so the two sharpness setters cannot
        // drift apart.
        return setSharpness((int) sharpness);
    }

    public boolean setSharpness(int sharpness) {
        // Only the `SHARPNESS` key differs from the brightness setter; the command class and the
        // decoding are the same.
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdSetPictureProperty(PicturePropertyType.SHARPNESS, sharpness));
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * 获取对比度（范围：0~100）
     */
    public int getContrast() {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetPictureProperty(PicturePropertyType.CONTRAST));
        return ParseUtil.decodeIntResponse(rsp);
    }

    /**
     * 设置对比度
     * @param contrast 对比度（范围：0~100）
     * @return <b>true</b>：设置对比度成功
     *         <b>false</b>：设置对比度失败
     */
    @Deprecated
    public boolean setContrast(short contrast) {
        // Widens to int and delegates to the int overload below.
        return setContrast((int) contrast);
    }

    public boolean setContrast(int contrast) {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdSetPictureProperty(PicturePropertyType.CONTRAST, contrast));
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * 获取色度（范围：0~100）
     */
    public int getHue() {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetPictureProperty(PicturePropertyType.HUE));
        return ParseUtil.decodeIntResponse(rsp);
    }

    /**
     * 设置色度
     * @param hue 色度（范围：0~100）
     * @return <b>true</b>：设置色度成功
     *         <b>false</b>：设置色度失败
     */
    @Deprecated
    public boolean setHue(short hue) {
        // Widens to int and delegates; the hue value is sent unchanged.
        return setHue((int) hue);
    }

    public boolean setHue(int hue) {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdSetPictureProperty(PicturePropertyType.HUE, hue));
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * Saturation uses the same get/set property commands as brightness, keyed by `SATURATION`; no
     * range is documented or checked here.
     */
    public int getSaturation() {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetPictureProperty(PicturePropertyType.SATURATION));
        return ParseUtil.decodeIntResponse(rsp);
    }

    public boolean setSaturation(int saturation) {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdSetPictureProperty(PicturePropertyType.SATURATION, saturation));
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * Backlight is read as a plain int through the shared property command.
     */
    public int getBackLight() {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetPictureProperty(PicturePropertyType.BACK_LIGHT));
        return ParseUtil.decodeIntResponse(rsp);
    }

    /**
     * Unlike the other property setters, this sends the command without reading the reply, so
     * callers get no success result.
     */
    public void setBackLight(int backLight) {
        OpenSDK.getInstance().sendCommand(new CmdSetPictureProperty(PicturePropertyType.BACK_LIGHT, backLight));
    }

    public boolean isAutoLightSupported() {
        // Auto-light uses dedicated command classes rather than a `PicturePropertyType` key; each
        // of the three calls decodes a boolean reply.
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdIsAutoLightSupported());
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    public boolean setAutoLightEnable(boolean enable) {
        // The flag travels inside the command, and the reply is the outcome of the change.
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdSetAutoLightEnable(enable));
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    public boolean isAutoLightEnabled() {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdIsAutoLightEnabled());
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * VGA调节，设置水平位置
     * @param horizon 水平位置（范围：0~100）
     * @return <b>true</b>：设置成功
     *         <b>false</b>：设置失败
     */
    public boolean setPicHorizon(int horizon) {
        // The VGA position, clock and phase values use the same generic property command as
        // brightness, with only the type key changing; none of them is range-checked before
        // sending.
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdSetPictureProperty(PicturePropertyType.PICTURE_HORIZON, horizon));
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * VGA调节，获取水平位置
     * @return 水平位置
     */
    public int getPicHorizon() {
        // Read counterpart of `setPicHorizon`, using the same `PICTURE_HORIZON` key.
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetPictureProperty(PicturePropertyType.PICTURE_HORIZON));
        return ParseUtil.decodeIntResponse(rsp);
    }

    /**
     * VGA调节，设置垂直位置
     * @param vertical 垂直位置（范围：0~100）
     * @return <b>true</b>：设置成功
     *         <b>false</b>：设置失败
     */
    public boolean setPicVertical(int vertical) {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdSetPictureProperty(PicturePropertyType.PICTURE_VERTICAL, vertical));
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * VGA调节，获取垂直位置
     * @return 垂直位置
     */
    public int getPicVertical() {
        // Read counterpart of `setPicVertical`, using the same key.
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetPictureProperty(PicturePropertyType.PICTURE_VERTICAL));
        return ParseUtil.decodeIntResponse(rsp);
    }

    /**
     * VGA调节，获取时钟
     * @return 时钟
     */
    public int getPicClock() {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetPictureProperty(PicturePropertyType.PICTURE_CLOCK));
        return ParseUtil.decodeIntResponse(rsp);
    }

    /**
     * VGA调节，设置时钟
     * @param clock 时钟（范围：0~100）
     * @return <b>true</b>：设置成功
     *          <b>false</b>：设置失败
     */
    public boolean setPicClock(int clock) {
        // Clock uses the `PICTURE_CLOCK` key for both its setter and `getPicClock`.
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdSetPictureProperty(PicturePropertyType.PICTURE_CLOCK, clock));
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * VGA调节，设置相位
     * @param phase 相位（范围：0~100）
     * @return <b>true</b>：设置成功
     *          <b>false</b>：设置失败
     */
    public boolean setPicPhase(int phase) {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdSetPictureProperty(PicturePropertyType.PICTURE_PHASE, phase));
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * VGA调节，获取相位
     * @return 相位
     */
    public int getPicPhase() {
        // Read counterpart of `setPicPhase`.
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetPictureProperty(PicturePropertyType.PICTURE_PHASE));
        return ParseUtil.decodeIntResponse(rsp);
    }

    /**
     * 获取色温
     * @return 色温
     * @see SDKColorTemp
     */
    public SDKColorTemp getColorTemp() {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetColorTemp());
        // The reply is a JSON wrapper; the colour temperature is taken from its `result` field,
        // not from the raw response.
        RespGetColorTemp resp = ParseUtil.decodeJSON(rsp, RespGetColorTemp.class);
        return resp.result;
    }

    /**
     * 设置色温
     * @param colorTemp 色温
     * @return <b>true</b>：设置成功
     *          <b>false</b>：设置失败
     * @see SDKColorTemp
     */
    public boolean setColorTemp(SDKColorTemp colorTemp) {
        // The `SDKColorTemp` value is carried inside the command, and success comes back as a
        // boolean.
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdSetColorTemp(colorTemp));
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * 获取图像模式
     * @return 图像模式
     * @see SDKPictureMode
     */
    public SDKPictureMode getPictureMode() {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetPictureMode());
        // Decoded the same way as `getColorTemp`, through a wrapper whose `result` holds the
        // `SDKPictureMode`.
        RespGetPictureMode resp = ParseUtil.decodeJSON(rsp, RespGetPictureMode.class);
        return resp.result;
    }

    /**
     * 设置图像模式
     * @param mode 图像模式
     * @return <b>true</b>：设置图像模式成功
     *         <b>false</b>：设置图像模式失败
     * @see SDKPictureMode
     */
    public boolean setPictureMode(SDKPictureMode mode) {
        // The mode object goes into the command; the reply is decoded as a success flag.
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdSetPictureMode(mode));
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * VGA自动调节
     */
    @Deprecated
    public void autoSetVGA(final VGAAutoSetListener listener) {
        // `autoStart` fires synchronously, before the command is even posted. A null listener is
        // allowed: the adjustment still runs and nobody is told.
        if (listener != null) {
            listener.autoStart();
        }

        // Adapts the listener to an `SDKBooleanCallback` and delegates, so there is only one code
        // path that posts the auto-adjust command.
        autoSetVGA(new SDKBooleanCallback() {
            @Override
            public void onCall(boolean success) {
                // The captured listener may be null, so it is checked again when the result
                // arrives. `true` maps to `autoEndSucceed` and `false` to `autoEndFailed`.
                if (listener != null) {
                    if (success) {
                        listener.autoEndSucceed();
                    } else {
                        listener.autoEndFailed();
                    }
                }
            }
        });
    }

    /**
     * This is the only asynchronous method here: `postCommand` returns without a result, and the
     * reply arrives later in the `ResponseCallback`.
     */
    public void autoSetVGA(final SDKBooleanCallback onResult) {
        OpenSDK.getInstance().postCommand(new CmdAutoSetVga(), new ResponseCallback() {
            @Override
            public void onCall(SDKResponse response) {
                // With a null `onResult` the command is still posted, but the reply is never
                // decoded.
                if (onResult != null) {
                    boolean success = ParseUtil.decodeBooleanResponse(response);
                    onResult.onCall(success);
                }
            }
        });
    }

    /**
     * 获取分辨率的图像适应模式
     * @return 分辨率的图像适应模式
     * @see SDKSolution
     */
    public SDKSolution getSolution() {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetSolution());
        // Unwraps the reply through `RespGetSolution` and returns its `result` field.
        RespGetSolution resp = ParseUtil.decodeJSON(rsp, RespGetSolution.class);
        return resp.result;
    }

    /**
     * 设置分辨率的图像适应模式
     * @param solution 分辨率的图像适应模式
     * @see SDKSolution
     */
    public void setSolution(SDKSolution solution) {
        // The reply is not read, so there is no success flag, unlike `setPictureMode`.
        OpenSDK.getInstance().sendCommand(new CmdSetSolution(solution));
    }

    /**
     * 亮度是否支持调节
     * @param source 信号源
     * @return <b>true</b>：支持
     *          <b>false</b>：不支持
     */
    public boolean isBrightnessSupported(ISDKSourceHelper.SDKSourceItem source) {
        // Every support check comes in two forms: this one passes an explicit source to
        // `CmdGetSupported`, and the `InCurrentSource` form uses the constructor without a source.
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.BRIGHTNESS, source));
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * 亮度是否支持调节，默认获取当前信号源
     * @return <b>true</b>：支持
     *          <b>false</b>：不支持
     */
    public boolean isBrightnessSupportedInCurrentSource() {
        // Same query as `isBrightnessSupported` but built without a source item, leaving the
        // choice of source to the command.
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.BRIGHTNESS));
        return ParseUtil.decodeBooleanResponse(rsp);
    }
    /**
     * 对比度是否支持调节
     *
     * @param source 信号源
     * @return <b>true</b>：支持
     *          <b>false</b>：不支持
     */
    public boolean isContrastSupported(ISDKSourceHelper.SDKSourceItem source) {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.CONTRAST, source));
        // The pattern is the same as for brightness, with only the `PictureSupportedType`
        // changing.
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * 对比度是否支持调节，默认获取当前信号源
     * @return <b>true</b>：支持
     *          <b>false</b>：不支持
     */
    public boolean isContrastSupportedInCurrentSource() {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.CONTRAST));
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * 锐度是否支持调节
     *
     * @param source 信号源
     * @return <b>true</b>：支持
     *          <b>false</b>：不支持
     */
    public boolean isSharpnessSupported(ISDKSourceHelper.SDKSourceItem source) {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.SHARPNESS, source));
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * 锐度是否支持调节，默认获取当前信号源
     * @return <b>true</b>：支持
     *          <b>false</b>：不支持
     */
    public boolean isSharpnessSupportedInCurrentSource() {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.SHARPNESS));
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * 色度是否支持调节
     *
     * @param source 信号源
     * @return <b>true</b>：支持
     *          <b>false</b>：不支持
     */
    public boolean isHueSupported(ISDKSourceHelper.SDKSourceItem source) {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.HUE, source));
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * 色度是否支持调节，默认获取当前信号源
     *
     * @return <b>true</b>：支持
     *          <b>false</b>：不支持
     */
    public boolean isHueSupportedInCurrentSource() {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.HUE));
        // The current-source form of the hue check.
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * 图像模式是否支持调节
     *
     * @param source 信号源
     * @return <b>true</b>：支持
     *          <b>false</b>：不支持
     */
    public boolean isPictureModeSupported(ISDKSourceHelper.SDKSourceItem source) {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.PICTURE_MODE, source));
        // Checks whether the picture mode can be changed for the given source before
        // `setPictureMode` is used.
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * 图像模式是否调节支持，默认获取当前信号源
     *
     * @return <b>true</b>：支持
     *          <b>false</b>：不支持
     */
    public boolean isPictureModeSupportedInCurrentSource() {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.PICTURE_MODE));
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * 色温是否支持调节
     *
     * @param source 信号源
     * @return <b>true</b>：支持
     *          <b>false</b>：不支持
     */
    public boolean isColorTempSupported(ISDKSourceHelper.SDKSourceItem source) {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.COLOR_TEMP, source));
        // Colour temperature support, checked per source.
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * 色温是否支持调节，默认获取当前信号源
     *
     * @return <b>true</b>：支持
     *          <b>false</b>：不支持
     */
    public boolean isColorTempSupportedInCurrentSource() {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.COLOR_TEMP));
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * VGA调节是否支持，默认获取当前信号源
     *
     * @return <b>true</b>：支持
     *          <b>false</b>：不支持
     */
    public boolean isVgaAdjustSupported() {
        // VGA adjust has only the current-source form; there is no overload that takes a source.
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.VGA_ADJUST));
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * 16:9全屏显示是否支持
     *
     * @param source 信号源
     * @return <b>true</b>：支持
     *          <b>false</b>：不支持
     */
    public boolean isSolution16x9Supported(ISDKSourceHelper.SDKSourceItem source) {
        // Each of the three aspect-mode checks (16:9, 4:3, 1:1) has its own `PictureSupportedType`
        // value but the same command shape.
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.SOLUTION_16X9, source));
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * 16:9全屏显示是否支持,默认获取当前信号源
     *
     * @return <b>true</b>：支持
     *          <b>false</b>：不支持
     */
    public boolean isSolution16x9SupportedInCurrentSource() {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.SOLUTION_16X9));
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * 4:3全屏显示是否支持
     *
     * @param source 信号源
     * @return <b>true</b>：支持
     *          <b>false</b>：不支持
     */
    public boolean isSolution4x3Supported(ISDKSourceHelper.SDKSourceItem source) {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.SOLUTION_4X3, source));
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * 4:3全屏显示是否支持,默认获取当前信号源
     *
     * @return <b>true</b>：支持
     *          <b>false</b>：不支持
     */
    public boolean isSolution4x3SupportedInCurrentSource() {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.SOLUTION_4X3));
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * 1:1分辨率显示是否支持
     *
     * @param source 信号源
     * @return <b>true</b>：支持
     *          <b>false</b>：不支持
     */
    public boolean isSolutionP2pSupported(ISDKSourceHelper.SDKSourceItem source) {
        // Point-to-point (1:1) support for the given source.
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.SOLUTION_P2P, source));
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * 1:1分辨率显示是否支持,默认获取当前信号源
     *
     * @return <b>true</b>：支持
     *          <b>false</b>：不支持
     */
    public boolean isSolutionP2pSupportedInCurrentSource() {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.SOLUTION_P2P));
        return ParseUtil.decodeBooleanResponse(rsp);
    }


    /**
     * 获取当前是否4k2k分辨率,不支持时返回false
     *
     * @return <b>true</b>：当前信号源为4k2k
     *          <b>false</b>：当前信号源不是4k2k
     */
    public boolean is4k2kResolution() {
        // Builds on `getResolutionInfo`; a null result yields `false`, and the short-circuit `&&`
        // keeps a null from reaching the private overload, which reads its fields.
        SDKEntityResolution resolutionInfo = getResolutionInfo();
        return resolutionInfo != null && is4k2kResolution(resolutionInfo);
    }

    private boolean is4k2kResolution(SDKEntityResolution resolutionInfo) {
        // Accepts a ±5 pixel window around 3840x2160. For example, 3840x2160 and 3838x2162 pass,
        // while 4096x2160 fails because 4096 > 3845, and 1920x1080 fails on both axes.
        return resolutionInfo.horizontal >= 3835 && resolutionInfo.horizontal <= 3845
                && resolutionInfo.vertical >= 2155 && resolutionInfo.vertical <= 2165;
    }

    /**
     * 过滤蓝光是否开启
     * @param enable <b>true</b>：开启
     *                <b>false</b>：关闭
     * @return <b>true</b>：设置过滤蓝光成功
     *          <b>false</b>：设置过滤蓝光失败
     */
    public boolean setFilterBlueLightEnable(boolean enable) {
        // The enable flag is sent inside a dedicated command, and the reply is decoded as a
        // success flag.
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdSetFilterBlueLightEnable(enable));
        return ParseUtil.decodeBooleanResponse(rsp);
    }
    /**
     * 过滤蓝光是否开启
     * @return <b>true</b>：过滤蓝光开启
     *          <b>false</b>：过滤蓝光关闭
     */
    public boolean isFilterBlueLightEnabled() {
        // Query counterpart of `setFilterBlueLightEnable`.
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdIsFilterBlueLightEnabled());
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * 获取当前信号源的分辨率信息
     * @return 分辨率信息
     * @see SDKEntityResolution
     */
    public SDKEntityResolution getResolutionInfo() {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetResolutionInfo());
        // This wrapper exposes its payload as `info` rather than `result`. `is4k2kResolution`
        // depends on the returned object for its null check and range test.
        RespGetResolutionInfo resp = ParseUtil.decodeJSON(rsp, RespGetResolutionInfo.class);
        return resp.info;
    }

}
