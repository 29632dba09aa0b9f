/*
 * Request carrying one public enable flag; the no-arg constructor is private, so anyone creating
 * one must supply the flag.
 */
package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetArrayMicEnable implements SDKParsable {
    public boolean isEnable;

    private CmdSetArrayMicEnable() {

    }

    public CmdSetArrayMicEnable(boolean isEnable) {
        this();
        this.isEnable = isEnable;
    }
}
