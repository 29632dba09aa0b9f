/*
 * Wraps device-level queries and settings as commands sent through the OpenSDK singleton, one
 * command per call. Setters send their command and drop the returned response. Getters pass the
 * SDKResponse to ParseUtil, either mapping it onto a typed response class (RespBooleanResult,
 * RespGetUsbItemList, RespGetPowerState) or using its boolean, int or string decoders. Newer
 * operations build a generic CmdDevice from an SDKDeviceType plus an optional argument instead of
 * a dedicated command class. The helper holds no state of its own, so its methods carry no
 * ordering requirement between them.
 */
package com.renvivex.sdk;

import com.renvivex.sdk.interfaces.ISDKDeviceHelper;
import com.renvivex.sdk.internal.command.device.CmdDevice;
import com.renvivex.sdk.internal.command.device.CmdGetHdmiOutEncryptionEnabled;
import com.renvivex.sdk.internal.command.device.CmdGetLuxSensorValue;
import com.renvivex.sdk.internal.command.device.CmdGetPowerState;
import com.renvivex.sdk.internal.command.device.CmdGetRs232Status;
import com.renvivex.sdk.internal.command.device.CmdGetScreenStatus;
import com.renvivex.sdk.internal.command.device.CmdGetUsbItemList;
import com.renvivex.sdk.internal.command.device.CmdHasWifiModule;
import com.renvivex.sdk.internal.command.device.CmdSetHdmiOutEncryptionEnabled;
import com.renvivex.sdk.internal.command.device.CmdSetPowerState;
import com.renvivex.sdk.internal.command.device.CmdSetRs232Status;
import com.renvivex.sdk.internal.command.device.CmdSetScreenStatus;
import com.renvivex.sdk.internal.command.device.CmdSetWakeupWithSourcePluggedIn;
import com.renvivex.sdk.internal.command.device.CmdSwitchScreenStatus;
import com.renvivex.sdk.internal.command.device.SDKDeviceType;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespBooleanResult;
import com.renvivex.sdk.internal.response.device.RespGetPowerState;
import com.renvivex.sdk.internal.response.device.RespGetUsbItemList;
import com.renvivex.sdk.model.SDKUsbItem;
import com.renvivex.sdk.util.ParseUtil;

import java.util.List;

/**
 * 设备相关工具类
 */
public class SDKDeviceHelper implements ISDKDeviceHelper {

    /**
     * Shared instance for callers; the class declares no instance fields, so this object carries
     * no state between calls.
     */
    public static final SDKDeviceHelper I = new SDKDeviceHelper();

    /**
     * 设置屏幕状态
     *
     * @param status
     */
    public void setScreenStatus(boolean status) {
        // The response is not read, so the caller gets no confirmation that the screen state
        // actually changed.
        OpenSDK.getInstance().sendCommand(
                new CmdSetScreenStatus(status)
        );
    }

    /**
     * 切换屏幕状态
     */
    @Override
    public void switchScreenStatus() {
        OpenSDK.getInstance().sendCommand(
                new CmdSwitchScreenStatus()
        );
    }

    /**
     * 查询当前输入源屏幕状态
     *
     * @return true：屏幕开，false：屏幕关
     */
    @Override
    public boolean isScreenOn() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetScreenStatus());
        // Maps the JSON reply onto RespBooleanResult and reads getResult(), whereas isRS232Enable
        // uses ParseUtil's generic boolean decoder for the same kind of answer.
        return ParseUtil.decodeJSON(response, RespBooleanResult.class).getResult();
    }

    /**
     * Reports the RS232 port state through ParseUtil's boolean decoder; it is the read side of
     * setRS232Status.
     */
    public boolean isRS232Enable() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetRs232Status());
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * 设置 RS232口状态
     *
     * @param status
     */
    public void setRS232Status(boolean status) {
        OpenSDK.getInstance().sendCommand(
                new CmdSetRs232Status(status)
        );
    }

    /**
     * 查询USB连接信息
     *
     * @return
     */
    @Override
    public List<SDKUsbItem> getUsbItems() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetUsbItemList());
        // Returns the list field of the decoded RespGetUsbItemList directly, with no copy or
        // filtering in this method.
        return ParseUtil.decodeJSON(response, RespGetUsbItemList.class).list;
    }

    /**
     * 查询是否有 WIFI模块
     *
     * @return
     */
    public boolean hasWifiModule() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdHasWifiModule());
        return ParseUtil.decodeJSON(response, RespBooleanResult.class).getResult();
    }

    /**
     * 获取光感传感器的光线强度。单位是lux。
     * 1 lux=1 lm/m²，1lm=1cd•1sr
     *
     * @return lux
     */
    public int getCurrentLuxSensorValue() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetLuxSensorValue());
        // The reading goes through the int decoder, so callers receive a whole-number lux value.
        return ParseUtil.decodeIntResponse(response);
    }

    /**
     * 设置电源状态 强制关机 重新启动
     *
     * @param powerState
     */
    public void setPowerState(SDKPowerState powerState) {
        // The SDKPowerState value is handed to CmdSetPowerState unchanged, so that value alone
        // selects the transition; the reply is ignored.
        OpenSDK.getInstance().sendCommand(
                new CmdSetPowerState(powerState)
        );
    }

    public SDKPowerState getPowerState() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetPowerState());
        // Reads the powerState field of the decoded RespGetPowerState, the counterpart of
        // setPowerState.
        return ParseUtil.decodeJSON(response, RespGetPowerState.class).powerState;
    }

    /**
     * 设置hdmi输出加密
     *
     * @param status
     */
    @Override
    public void setHdmiOutEncryptionEnabled(boolean status) {
        OpenSDK.getInstance().sendCommand(
                new CmdSetHdmiOutEncryptionEnabled(status)
        );
    }

    /**
     * 获取hdmi加密状态
     *
     * @return
     */
    @Override
    public boolean getHdmiOutEncryptionEnabled() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetHdmiOutEncryptionEnabled());
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * 是否接入信号唤醒
     *
     * @param enabled true: 接入信号唤醒
     */
    @Override
    public void setWakeupWithSourcePluggedIn(boolean enabled) {
        // Like the other void setters, this sends the command and does not inspect the service's
        // reply.
        OpenSDK.getInstance().sendCommand(new CmdSetWakeupWithSourcePluggedIn(enabled));
    }


    /**
     * 到达一定时间之后进入无信号状态
     *
     * @param time 时间 单位s
     * @return 实际设置成功的时间
     */
    public int setAutoSleepTime(int time) {
        // The requested seconds travel as the CmdDevice argument, and the returned int is the
        // value decoded from the device's reply, not the argument echoed back.
        return ParseUtil.decodeIntResponse(OpenSDK.getInstance().sendCommand(CmdDevice.obtain(SDKDeviceType.SET_AUTO_SLEEP_TIME, time)));
    }

    /**
     * 获取到达一定时间之后进入无信号状态的时间
     *
     * @return
     */
    public int getAutoSleepTime() {
        // Argument-free form of the same SDKDeviceType command family; the reply is decoded as an
        // int number of seconds.
        return ParseUtil.decodeIntResponse(OpenSDK.getInstance().sendCommand(CmdDevice.obtain(SDKDeviceType.GET_AUTO_SLEEP_TIME)));
    }

    /**
     * 设置asset tag
     *
     * @param assetTag
     */
    public boolean setAssetTag(String assetTag) {
        // Unlike the void setters, this returns the decoded boolean from the reply, so callers can
        // see whether the tag was accepted.
        return ParseUtil.decodeBooleanResponse(OpenSDK.getInstance().sendCommand(CmdDevice.obtain(SDKDeviceType.SET_ASSET_TAG, assetTag)));
    }

    /**
     * 获取asset tag
     *
     * @return
     */
    public String getAssetTag() {
        // Reads the tag back through the string decoder.
        return ParseUtil.decodeStringResponse(OpenSDK.getInstance().sendCommand(CmdDevice.obtain(SDKDeviceType.GET_ASSET_TAG)));
    }

    /**
     * 获取设备ID
     *
     * @return
     */
    public String getDeviceId() {
        // Uses the argument-free CmdDevice form, like getAssetTag, and returns the decoded string.
        return ParseUtil.decodeStringResponse(OpenSDK.getInstance().sendCommand(CmdDevice.obtain(SDKDeviceType.GET_DEVICE_ID)));
    }
}
