/*
 * Carries one integer reason code, set through the public constructor or the public field.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetDSTAReason implements SDKParsable {

    public int value;

    private CmdSetDSTAReason() {
        // nothing
    }

    public CmdSetDSTAReason(int reason) {
        this();
        value = reason;
    }
}
