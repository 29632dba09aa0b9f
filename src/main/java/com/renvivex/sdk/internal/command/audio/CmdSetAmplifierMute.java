/*
 * Request carrying one public enable flag; the no-arg constructor is private, so anyone creating
 * one must pass the flag.
 */
package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetAmplifierMute implements SDKParsable {
    public boolean isEnable;

    private CmdSetAmplifierMute() {

    }

    public CmdSetAmplifierMute(boolean isEnable) {
        this();
        this.isEnable = isEnable;
    }
}
