/*
 * Response payload wrapping one ISDKDeviceHelper.SDKPowerState in a public field, set by its
 * constructor.
 */
package com.renvivex.sdk.internal.response.device;

import com.renvivex.sdk.interfaces.ISDKDeviceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class RespGetPowerState implements SDKParsable {
    public ISDKDeviceHelper.SDKPowerState powerState;

    private RespGetPowerState() {}

    public RespGetPowerState(ISDKDeviceHelper.SDKPowerState powerState) {
        this();
        this.powerState = powerState;
    }
}
