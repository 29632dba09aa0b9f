/*
 * Command carrying one public boolean that the constructor sets, with no getters or setters.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetHdmiOutEncryptionEnabled implements SDKParsable {
    public boolean isEnabled;

    private CmdSetHdmiOutEncryptionEnabled() {
    }

    public CmdSetHdmiOutEncryptionEnabled(boolean isEnabled) {
        this();
        this.isEnabled = isEnabled;
    }
}
