/*
 * Command carrying one int, positionX, set by its constructor.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdPowerOff implements SDKParsable {
    public int positionX;

    private CmdPowerOff() {
    }

    public CmdPowerOff(int positionX) {
        this();
        this.positionX = positionX;
    }
}
