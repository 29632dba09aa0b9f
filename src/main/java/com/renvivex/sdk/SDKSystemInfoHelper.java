/*
 * Reads device and firmware information from the service, one read-only query per method, through
 * the shared instance I. Each method sends a command with OpenSDK.getInstance().sendCommand and
 * decodes the returned SDKResponse with ParseUtil. Most results are decoded as plain strings;
 * getSystemInfo decodes a RespGetSystemInfo object and isMultiPointsWriting a RespBooleanResult.
 * The class holds no state, so each value is fetched fresh on every call and the calls can be made
 * in any order.
 */
package com.renvivex.sdk;

import com.renvivex.sdk.internal.command.systeminfo.CmdGetBoardType;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetBootVersion;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetEncryptedDeviceName;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetHdcp1;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetHdcp2;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetMainCodeVersion;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetMcuVersion;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetMultiPointsWriting;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetOpenSDKServiceVersion;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetPanelVersion;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetProductModel;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetProductVersion;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetReleaseVersion;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetRunningTime;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetSystemInfo;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetTouchVersion;
import com.renvivex.sdk.internal.command.systeminfo.CmdSystemInfo;
import com.renvivex.sdk.internal.command.systeminfo.SDKSystemInfoType;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespBooleanResult;
import com.renvivex.sdk.internal.response.systeminfo.RespGetSystemInfo;
import com.renvivex.sdk.model.SDKSystemInfo;
import com.renvivex.sdk.util.ParseUtil;

public class SDKSystemInfoHelper {
    /**
     * Shared instance; the class has no other fields, so any instance behaves the same.
     */
    public static final SDKSystemInfoHelper I = new SDKSystemInfoHelper();

    public SDKSystemInfo getSystemInfo() {
        // Fetches the aggregated SDKSystemInfo record in one command instead of several
        // single-value calls.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetSystemInfo());
        return ParseUtil.decodeJSON(response, RespGetSystemInfo.class).getInfo();
    }

    public String getProductModel() {
        // Strings come back through decodeStringResponse; the string getters below follow the same
        // pattern and differ only in the command sent.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetProductModel());
        return ParseUtil.decodeStringResponse(response);
    }

    public String getProductVersion() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetProductVersion());
        return ParseUtil.decodeStringResponse(response);
    }

    public String getPanelVersion() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetPanelVersion());
        return ParseUtil.decodeStringResponse(response);
    }

    public String getReleaseVersion() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetReleaseVersion());
        return ParseUtil.decodeStringResponse(response);
    }

    public String getBootVersion() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetBootVersion());
        return ParseUtil.decodeStringResponse(response);
    }

    public String getMainCodeVersion() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetMainCodeVersion());
        return ParseUtil.decodeStringResponse(response);
    }

    public String getMcuVersion() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetMcuVersion());
        return ParseUtil.decodeStringResponse(response);
    }

    public String getTouchVersion() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetTouchVersion());
        return ParseUtil.decodeStringResponse(response);
    }

    /**
     * HDCP values are returned as the decoded string, with no further parsing in this class.
     */
    public String getHDCP1() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetHdcp1());
        return ParseUtil.decodeStringResponse(response);
    }

    public String getHDCP2() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetHdcp2());
        return ParseUtil.decodeStringResponse(response);
    }

    public String getBoardType() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetBoardType());
        return ParseUtil.decodeStringResponse(response);
    }

    public String getEncryptedDeviceName() {
        // The value is passed on exactly as decodeStringResponse produces it; nothing in this
        // class decrypts it.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetEncryptedDeviceName());
        return ParseUtil.decodeStringResponse(response);
    }

    public boolean isMultiPointsWriting() {
        // Boolean decoded through RespBooleanResult.getResult, unlike the string getters.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetMultiPointsWriting());
        return ParseUtil.decodeJSON(response, RespBooleanResult.class).getResult();
    }

    public String getRunningTime() {
        // Running time is returned as text; callers that need a number must parse it themselves.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetRunningTime());
        return ParseUtil.decodeStringResponse(response);
    }

    public String getCpuTemperature() {
        // Uses the typed CmdSystemInfo.obtain request with GET_CPU_TEMPERATURE rather than a
        // dedicated command class, but decodes the same way as the other string getters.
        SDKResponse response = OpenSDK.getInstance()
                .sendCommand(CmdSystemInfo.obtain(SDKSystemInfoType.GET_CPU_TEMPERATURE));
        return ParseUtil.decodeStringResponse(response);
    }

    public String getOpenSDKServiceVersion() {
        // Reports the service's own version, separate from the product and firmware versions
        // above.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetOpenSDKServiceVersion());
        return ParseUtil.decodeStringResponse(response);
    }
}
