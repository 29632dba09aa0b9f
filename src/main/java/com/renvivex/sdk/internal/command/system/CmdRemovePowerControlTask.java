/*
 * Command carrying one int id. Unlike most commands here, its no-argument constructor is public.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdRemovePowerControlTask implements SDKParsable {
    /**
     * Starts at -1, which is kept if the no-argument constructor is used.
     */
    public int id = -1;

    public CmdRemovePowerControlTask() {
    }

    public CmdRemovePowerControlTask(int id) {
        this();
        this.id = id;
    }
}
