/*
 * Command carrying a single public boolean, open, set by its constructor.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetLedLogoStatus implements SDKParsable {
    public boolean open;

    private CmdSetLedLogoStatus() {
    }

    public CmdSetLedLogoStatus(boolean open) {
        this();
        this.open = open;
    }
}
