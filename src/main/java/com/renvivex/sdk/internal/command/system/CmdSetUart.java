/*
 * Holds one enable flag. The no-argument constructor is private, so callers must pass a value to
 * the public one.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * UART 设置
 */
public class CmdSetUart implements SDKParsable {

    private boolean mEnable;

    private CmdSetUart() {}

    public CmdSetUart(boolean enable) {
        this();
        mEnable = enable;
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

}
