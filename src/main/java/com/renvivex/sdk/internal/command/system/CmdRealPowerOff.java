/*
 * Holds a time count for a power-off request.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdRealPowerOff implements SDKParsable {
    private CmdRealPowerOff() {
    }

    public CmdRealPowerOff(int timeCount) {
        this();
        this.timeCount = timeCount;
    }

    /**
     * Stays -1 only under the private constructor; the public one always replaces it.
     */
    public int timeCount = -1;
}
