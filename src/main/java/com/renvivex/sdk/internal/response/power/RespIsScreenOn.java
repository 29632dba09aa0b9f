/*
 * Carries a single screen-on flag as an SDKParsable response, which ResponseUtil.encodeResponse
 * serializes and tags with this class's simple name.
 */
package com.renvivex.sdk.internal.response.power;

import com.renvivex.sdk.internal.model.SDKParsable;

public class RespIsScreenOn implements SDKParsable {
    private boolean mIsOn;

    private RespIsScreenOn() {

    }

    public RespIsScreenOn(boolean isOn) {
        this();

        mIsOn = isOn;
    }

    public boolean isOn() {
        return mIsOn;
    }

    public void setOn(boolean on) {
        mIsOn = on;
    }
}
