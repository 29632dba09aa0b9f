/*
 * Command holding one machine serial string. The string is supplied at construction, can be
 * replaced by the setter, and is read back unchanged.
 */
package com.renvivex.sdk.internal.command.configure;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * @hide
 */
public class CmdSetMachineSN implements SDKParsable {

    /**
     * Nothing here validates the value, so null or empty strings are stored as they are.
     */
    private String mMachineSN;

    private CmdSetMachineSN() {
    }

    public CmdSetMachineSN(String machineSN) {
        this();
        mMachineSN = machineSN;
    }

    public String getMachineSN() {
        return mMachineSN;
    }

    public void setMachineSN(String machineSN) {
        mMachineSN = machineSN;
    }
}
