/*
 * Holds a single integer key code for a key event request. It is set by the constructor or the
 * setter and stored without any range check.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSendKeyEvent implements SDKParsable {
    private CmdSendKeyEvent() {
    }

    public CmdSendKeyEvent(int keyCode) {
        this();
        mKeyCode = keyCode;
    }

    private int mKeyCode;

    public int getKeyCode() {
        return mKeyCode;
    }

    public void setKeyCode(int keyCode) {
        mKeyCode = keyCode;
    }
}
