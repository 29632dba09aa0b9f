/*
 * Wraps one SDKSystemInfo object as an SDKParsable response; the value is held by reference and
 * may be replaced later through the setter.
 */
package com.renvivex.sdk.internal.response.systeminfo;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKSystemInfo;

public class RespGetSystemInfo implements SDKParsable {
    private SDKSystemInfo mInfo;

    private RespGetSystemInfo() {
    }

    public RespGetSystemInfo(SDKSystemInfo info) {
        this();
        mInfo = info;
    }

    public SDKSystemInfo getInfo() {
        return mInfo;
    }

    public void setInfo(SDKSystemInfo info) {
        mInfo = info;
    }
}
