/*
 * Wraps one SDKHardwareInfo object as an SDKParsable response; ResponseUtil.encodeResponse
 * serializes it and labels it with this class's simple name.
 */
package com.renvivex.sdk.internal.response.systeminfo;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKHardwareInfo;

public class RespGetHardwareInfo implements SDKParsable {
    private SDKHardwareInfo mInfo;

    private RespGetHardwareInfo() {
    }

    public RespGetHardwareInfo(SDKHardwareInfo info) {
        this();
        mInfo = info;
    }

    public SDKHardwareInfo getInfo() {
        return mInfo;
    }

    public void setInfo(SDKHardwareInfo info) {
        mInfo = info;
    }
}
