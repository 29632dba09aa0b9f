/*
 * Command carrying one public boolean, isEnabled, assigned by its only public constructor.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetWakeupWithSourcePluggedIn implements SDKParsable {
    public boolean isEnabled;

    private CmdSetWakeupWithSourcePluggedIn() {
    }

    public CmdSetWakeupWithSourcePluggedIn(boolean isEnabled) {
        this();
        this.isEnabled = isEnabled;
    }
}
