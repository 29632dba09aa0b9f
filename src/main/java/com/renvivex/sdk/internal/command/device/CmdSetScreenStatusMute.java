/*
 * Holds the screen on or off state, an intercept flag and a mute flag; intercept and mute both
 * start true.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * @hide
 */
public class CmdSetScreenStatusMute implements SDKParsable {

    private boolean mIsOn;
    private boolean mIsAllowIntercept = true;
    private boolean mIsMute = true;

    private CmdSetScreenStatusMute() {
        // nothing
    }

    public CmdSetScreenStatusMute(boolean isOn) {
        this();
        mIsOn = isOn;
    }

    /**
     * The second argument sets mute, not intercept; no constructor sets the intercept flag, which
     * changes only through its setter.
     */
    public CmdSetScreenStatusMute(boolean isOn, boolean isMute) {
        this();
        mIsOn = isOn;
        mIsMute = isMute;
    }

    public boolean isOn() {
        return mIsOn;
    }

    public void setOn(boolean on) {
        mIsOn = on;
    }

    public boolean isIsAllowIntercept() {
        return mIsAllowIntercept;
    }

    public void setIsAllowIntercept(boolean isAllowIntercept) {
        mIsAllowIntercept = isAllowIntercept;
    }

    public boolean isIsMute() {
        return mIsMute;
    }

    public void setIsMute(boolean isMute) {
        mIsMute = isMute;
    }
}
