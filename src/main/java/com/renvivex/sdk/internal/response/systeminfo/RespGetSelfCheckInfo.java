/*
 * Wraps one SDKSelfCheckInfo object as an SDKParsable response, which ResponseUtil.encodeResponse
 * turns into JSON labelled with this class's simple name.
 */
package com.renvivex.sdk.internal.response.systeminfo;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKSelfCheckInfo;

public class RespGetSelfCheckInfo implements SDKParsable {
    private SDKSelfCheckInfo mInfo;

    private RespGetSelfCheckInfo() {
    }

    public RespGetSelfCheckInfo(SDKSelfCheckInfo info) {
        this();
        mInfo = info;
    }

    public SDKSelfCheckInfo getInfo() {
        return mInfo;
    }

    public void setInfo(SDKSelfCheckInfo info) {
        mInfo = info;
    }
}
