/*
 * Wraps one SDKNetworkInfo object as an SDKParsable response; the private constructor leaves it
 * null, and the public one stores the given reference.
 */
package com.renvivex.sdk.internal.response.systeminfo;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKNetworkInfo;

public class RespGetNetworkInfo implements SDKParsable {
    private SDKNetworkInfo mInfo;

    private RespGetNetworkInfo() {
    }

    public RespGetNetworkInfo(SDKNetworkInfo info) {
        this();
        mInfo = info;
    }

    public SDKNetworkInfo getInfo() {
        return mInfo;
    }

    public void setInfo(SDKNetworkInfo info) {
        mInfo = info;
    }
}
