/*
 * Carries one flag, isViaMainChip, for a CO2 value request; the no-argument constructor sets it to
 * false.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdGetCO2Value implements SDKParsable {

    public boolean isViaMainChip = false;

    public CmdGetCO2Value() {
        this(false);
    }

    public CmdGetCO2Value(boolean isViaMainChip) {
        this.isViaMainChip = isViaMainChip;
    }

}
