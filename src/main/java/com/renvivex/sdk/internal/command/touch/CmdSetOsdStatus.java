/*
 * Command carrying one public boolean, isOsdOn, set by its constructor.
 */
package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetOsdStatus implements SDKParsable {
    public boolean isOsdOn;

    private CmdSetOsdStatus() {
    }

    public CmdSetOsdStatus(boolean isOsdOn) {
        this();
        this.isOsdOn = isOsdOn;
    }
}
