/*
 * Command pairing an int id with an SDKPowerControlTask in public fields.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKPowerControlTask;

public class CmdPowerControlTask implements SDKParsable {
    /**
     * Stays 0 when the one-argument constructor is used. The two-argument constructor overwrites
     * it after the initializer has run.
     */
    public int id = 0;
    public SDKPowerControlTask task;

    private CmdPowerControlTask() {
    }

    public CmdPowerControlTask(SDKPowerControlTask task) {
        this();
        this.task = task;
    }

    public CmdPowerControlTask(int id, SDKPowerControlTask task) {
        this();
        this.id = id;
        this.task = task;
    }
}
