/*
 * Wraps a byte array for RS-232. The public field keeps the same array reference passed in, with
 * no length or null check.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdRs232Data implements SDKParsable {
    private CmdRs232Data() {
    }

    public CmdRs232Data(byte[] value) {
        this();
        this.value = value;
    }

    public byte[] value;
}
