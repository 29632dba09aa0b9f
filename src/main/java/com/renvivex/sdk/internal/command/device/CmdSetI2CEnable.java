/*
 * Single-flag request: enable starts false and the public constructor assigns the caller's value.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetI2CEnable implements SDKParsable {

    public boolean enable = false;

    private CmdSetI2CEnable() {

    }

    public CmdSetI2CEnable(boolean enabled) {
        this();
        enable = enabled;
    }
}
