/*
 * Query command holding one int id, set by its constructor.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdGetPowerControlTask implements SDKParsable {
    public int id;

    private CmdGetPowerControlTask() {
    }

    public CmdGetPowerControlTask(int id) {
        this();
        this.id = id;
    }
}
