/*
 * Holds the on or off state for a forced screen-status request, together with an intercept flag.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * @hide
 */
public class CmdSetScreenStatusForce implements SDKParsable {

    private boolean mIsOn;
    private boolean mIsAllowIntercept = true;

    private CmdSetScreenStatusForce() {
        // nothing
    }

    /**
     * Only sets the on state; the intercept flag keeps its field default of true.
     */
    public CmdSetScreenStatusForce(boolean isOn) {
        this();
        mIsOn = isOn;
    }

    /**
     * Sets both flags explicitly, overriding the intercept default.
     */
    public CmdSetScreenStatusForce(boolean isOn, boolean isAllowIntercept) {
        this();
        mIsOn = isOn;
        mIsAllowIntercept = isAllowIntercept;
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
}
