/*
 * Command holding one ISDKDeviceHelper.SDKPowerState. The value is set by the constructor and can
 * be read or replaced through the getter and setter.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.interfaces.ISDKDeviceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetPowerState implements SDKParsable {
    private CmdSetPowerState() {
    }

    public CmdSetPowerState(ISDKDeviceHelper.SDKPowerState powerState) {
        this();
        mPowerState = powerState;
    }

    /**
     * Declared after the constructors, which is legal. It has no initializer, so it stays null
     * until the constructor or setter assigns it.
     */
    private ISDKDeviceHelper.SDKPowerState mPowerState;

    public ISDKDeviceHelper.SDKPowerState getPowerState() {
        return mPowerState;
    }

    public void setPowerState(ISDKDeviceHelper.SDKPowerState powerState) {
        mPowerState = powerState;
    }
}
