/*
 * Command carrying a single public boolean, open, set by its constructor.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetRs232Status implements SDKParsable {
    public boolean open;

    private CmdSetRs232Status() {
    }

    public CmdSetRs232Status(boolean open) {
        this();
        this.open = open;
    }
}
