/*
 * Wraps device configuration queries and changes as commands sent through OpenSDK.sendCommand.
 * Some settings have their own command classes, while others go through CmdConfigure.obtain with
 * an SDKConfigureType and an optional argument. Getters decode the returned SDKResponse with
 * ParseUtil, either into a typed response object whose field is returned or directly into a
 * boolean, int or string. Setters declared void discard the response. A single instance is created
 * in the static block.
 */
package com.renvivex.sdk;

import com.renvivex.sdk.internal.command.configure.CmdConfigure;
import com.renvivex.sdk.internal.command.configure.CmdGetAutoUpgrade;
import com.renvivex.sdk.internal.command.configure.CmdGetDeviceAliasName;
import com.renvivex.sdk.internal.command.configure.CmdGetMachineSN;
import com.renvivex.sdk.internal.command.configure.CmdGetNoSignalTime;
import com.renvivex.sdk.internal.command.configure.CmdGetToolBarState;
import com.renvivex.sdk.internal.command.configure.CmdIsWakeOnLanEnabled;
import com.renvivex.sdk.internal.command.configure.CmdSetAutoUpgrade;
import com.renvivex.sdk.internal.command.configure.CmdSetDeviceAliasName;
import com.renvivex.sdk.internal.command.configure.CmdSetNoSignalTime;
import com.renvivex.sdk.internal.command.configure.CmdSetToolBarState;
import com.renvivex.sdk.internal.command.configure.CmdSetWakeOnLanEnable;
import com.renvivex.sdk.internal.command.configure.SDKConfigureType;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespBooleanResult;
import com.renvivex.sdk.internal.response.common.RespIntegerResult;
import com.renvivex.sdk.internal.response.common.RespStringResult;
import com.renvivex.sdk.internal.response.configure.RespGetToolBarState;
import com.renvivex.sdk.internal.response.configure.RespGetToolbarType;
import com.renvivex.sdk.model.SDKToolBarState;
import com.renvivex.sdk.model.SDKToolbarType;
import com.renvivex.sdk.util.ParseUtil;
import com.renvivex.sdk.util.RLog;

public class SDKConfigureHelper {

    public static final SDKConfigureHelper I;

    /**
     * The response from sendCommand is not read, as in the other void setters here, so the caller
     * gets no result back.
     */
    public void setAutoUpgrade(boolean enable) {
        OpenSDK.getInstance().sendCommand(new CmdSetAutoUpgrade(enable));
    }

    public boolean isAutoUpgradeEnable() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetAutoUpgrade());
        // Decodes into RespBooleanResult and returns its result.
        RespBooleanResult autoUpgradeType = ParseUtil.decodeJSON(response, RespBooleanResult.class);
        return autoUpgradeType.getResult();
    }

    public String getDeviceAliasName() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetDeviceAliasName());
        // Decodes into RespStringResult and returns its result; getMachineSN below reads its value
        // the same way.
        RespStringResult deviceAliasName = ParseUtil.decodeJSON(response, RespStringResult.class);
        return deviceAliasName.getResult();
    }

    public void setDeviceAliasName(String deviceAliasName) {
        OpenSDK.getInstance().sendCommand(new CmdSetDeviceAliasName(deviceAliasName));
    }

    public String getMachineSN() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetMachineSN());
        RespStringResult machineSN = ParseUtil.decodeJSON(response, RespStringResult.class);
        return machineSN.getResult();
    }

    public void setNoSignalSleepTime(int time) {
        OpenSDK.getInstance().sendCommand(new CmdSetNoSignalTime(time));
    }

    public int getNoSignalSleepTime() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetNoSignalTime());
        RespIntegerResult respSleepTime = ParseUtil.decodeJSON(response, RespIntegerResult.class);
        // Reads the result field of RespIntegerResult directly rather than through a getter.
        return respSleepTime.result;
    }

    /**
     * Returns the ordinal of the reported SDKToolBarState, the same index that setToolBarCallValue
     * expects as a string.
     */
    @Deprecated
    public int getToolBarCallValue() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetToolBarState());
        RespGetToolBarState toolBarState = ParseUtil.decodeJSON(response, RespGetToolBarState.class);
        return toolBarState.toolBarState.ordinal();
    }

    /**
     * Parses value as a decimal int and uses it as an index into SDKToolBarState.values(); for
     * example "1" selects the second constant. A non-numeric or null string throws
     * NumberFormatException, and "-1" or an index past the last constant throws an
     * IndexOutOfBoundsException subtype. Both are only logged, and no command is sent.
     */
    @Deprecated
    public void setToolBarCallValue(String value) {
        try {
            OpenSDK.getInstance().sendCommand(new CmdSetToolBarState(SDKToolBarState.values()[Integer.valueOf(value)]));
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            RLog.e("SDKConfigureHelper", e);
        }
    }

    /**
     * Uses the generic configure command, passing the toolbar type as its argument.
     */
    public void setToolbarType(SDKToolbarType toolbarType) {
        OpenSDK.getInstance().sendCommand(CmdConfigure.obtain(SDKConfigureType.SET_TOOL_BAR_TYPE, toolbarType));
    }

    /**
     * Decodes into RespGetToolbarType and returns its toolbarType field.
     */
    public SDKToolbarType getToolbarType() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdConfigure.obtain(SDKConfigureType.GET_TOOL_BAR_TYPE));
        RespGetToolbarType getToolbarType = ParseUtil.decodeJSON(response, RespGetToolbarType.class);
        return getToolbarType.toolbarType;
    }

    public boolean isWakeOnLanEnabled() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdIsWakeOnLanEnabled());
        return ParseUtil.decodeBooleanResponse(response);
    }

    public void setWakeOnLanEnable(boolean enable) {
        OpenSDK.getInstance().sendCommand(new CmdSetWakeOnLanEnable(enable));
    }

    public boolean isEyeCareEnabled() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdConfigure.obtain(SDKConfigureType.GET_EYE_CARE_MODE_STATE));
        return ParseUtil.decodeBooleanResponse(response);
    }

    public void setEyeCareEnable(boolean enable) {
        OpenSDK.getInstance().sendCommand(CmdConfigure.obtain(SDKConfigureType.SET_EYE_CARE_MODE_STATE, enable));
    }

    /**
     * Key and value travel as a two-element array in that order; the returned boolean is the
     * decoded response.
     */
    public boolean setConfiguration(String key, String val) {
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdConfigure.obtain(SDKConfigureType.SET_CONFIGURATION, new String[]{key, val}));
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * Returns the value for key as decoded by ParseUtil.decodeStringResponse.
     */
    public String getConfiguration(String key) {
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdConfigure.obtain(SDKConfigureType.GET_CONFIGURATION, key));
        return ParseUtil.decodeStringResponse(response);
    }


    /**
     * The screen-lock calls all use CmdConfigure, each with its own SDKConfigureType; clear and
     * unlock send no argument.
     */
    public String getScreenLockPassword() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdConfigure.obtain(SDKConfigureType.GET_SCREEN_LOCK_PWD));
        return ParseUtil.decodeStringResponse(response);
    }

    public void setScreenLockPassword(String pwd) {
        OpenSDK.getInstance().sendCommand(CmdConfigure.obtain(SDKConfigureType.SET_SCREEN_LOCK_PWD, pwd));
    }

    public void clearScreenLockPassword() {
        OpenSDK.getInstance().sendCommand(CmdConfigure.obtain(SDKConfigureType.CLEAR_SCREEN_LOCK_PWD));
    }

    public void unlockScreenLock() {
        OpenSDK.getInstance().sendCommand(CmdConfigure.obtain(SDKConfigureType.UNLOCK_SCREEN_LOCK));
    }

    /**
     * Returns the boolean decoded from the response to the screen-lock state query.
     */
    public boolean getScreenLockState() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdConfigure.obtain(SDKConfigureType.GET_SCREEN_LOCK_STATE));
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * Passes the int status unchanged as the command argument; getSystemDockStatus reads it back
     * as an int.
     */
    public void setSystemDockStatus(int status) {
        OpenSDK.getInstance().sendCommand(CmdConfigure.obtain(SDKConfigureType.SET_SYSTEM_DOCK_STATUS, status));
    }

    public int getSystemDockStatus() {
        SDKResponse response =OpenSDK.getInstance().sendCommand(CmdConfigure.obtain(SDKConfigureType.GET_SYSTEM_DOCK_STATUS));
        return ParseUtil.decodeIntResponse(response);
    }

    static {
        I = new SDKConfigureHelper();
    }
}
