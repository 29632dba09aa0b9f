/*
 * Holds one isEnabled flag, defaulting to false, which is set from the public constructor's
 * argument.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetLogoStatus implements SDKParsable {

    public boolean isEnabled = false;

    private CmdSetLogoStatus() {
    }

    public CmdSetLogoStatus(boolean enabled) {
        this();
        isEnabled = enabled;
    }
}
