/*
 * Carries one flag saying whether a system reset should also clear data. It is false until the
 * public constructor or the setter sets it.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdResetSystem implements SDKParsable {
    private CmdResetSystem() {
    }

    public CmdResetSystem(boolean isClearData) {
        this();
        mIsClearData = isClearData;
    }

    private boolean mIsClearData;

    public boolean isClearData() {
        return mIsClearData;
    }

    public void setClearData(boolean isClearData) {
        mIsClearData = isClearData;
    }
}
