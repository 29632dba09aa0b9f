/*
 * Command carrying a single int time value, set through the constructor or setTime.
 */
package com.renvivex.sdk.internal.command.configure;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * @hide
 */
public class CmdSetNoSignalTime implements SDKParsable {

    /**
     * Any int is stored, including zero or negative values, because no range check is done here.
     */
    private int mTime;

    private CmdSetNoSignalTime() {
    }

    public CmdSetNoSignalTime(int time) {
        this();
        mTime = time;
    }

    public int getTime() {
        return mTime;
    }

    public void setTime(int time) {
        mTime = time;
    }
}
