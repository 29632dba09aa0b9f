/*
 * Carries one enable flag; the public constructor copies its argument into the field, which
 * otherwise starts false.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetHDMIOutWhenHDMIInEnable implements SDKParsable {

    public boolean enable = false;

    private CmdSetHDMIOutWhenHDMIInEnable() {

    }

    public CmdSetHDMIOutWhenHDMIInEnable(boolean enabled) {
        this();
        enable = enabled;
    }
}
