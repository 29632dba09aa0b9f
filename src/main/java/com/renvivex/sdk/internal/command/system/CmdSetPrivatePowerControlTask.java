/*
 * Pairs an SDKPowerControlTask with an integer id; both are public fields.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKPowerControlTask;

public class CmdSetPrivatePowerControlTask implements SDKParsable{

    private CmdSetPrivatePowerControlTask() {
    }

    public CmdSetPrivatePowerControlTask(SDKPowerControlTask task) {
        this();
        this.task = task;
    }

    /**
     * Starts at 0, and no constructor sets it, so callers assign it directly.
     */
    public int id = 0;

    public SDKPowerControlTask task;
}
