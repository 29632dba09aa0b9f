/*
 * Command carrying one wake-on-LAN enable flag. The flag is set by the constructor or setEnable
 * and read by isEnable.
 */
package com.renvivex.sdk.internal.command.configure;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * @hide
 */
public class CmdSetWakeOnLanEnable implements SDKParsable {

    /**
     * Defaults to false if it is never assigned.
     */
    private boolean mEnable;

    private CmdSetWakeOnLanEnable() {
    }

    public CmdSetWakeOnLanEnable(boolean enable) {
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
