/*
 * Carries one public enable flag; the public no-argument constructor leaves it false.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdAutoWakeUp implements SDKParsable {
    public CmdAutoWakeUp() {
    }

    public CmdAutoWakeUp(boolean enable) {
        this();
        this.enable = enable;
    }

    public boolean enable;
}
