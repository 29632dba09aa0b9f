/*
 * Request carrying one public enable flag; the no-arg constructor leaves it false.
 */
package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetAmpEq implements SDKParsable {
    public boolean isEnable;

    public CmdSetAmpEq() {
    }

    public CmdSetAmpEq(boolean isEnable) {
        this();
        this.isEnable = isEnable;
    }
}
