/*
 * Carries the touch on/off switch and whether to show UI. The one-argument constructor leaves
 * isShowUi false, and the two-argument one sets both.
 */
package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 设置触摸开关
 */

public class CmdSetTouchStatus implements SDKParsable {

    public boolean status;
    public boolean isShowUi;

    private CmdSetTouchStatus() {
    }

    public CmdSetTouchStatus(boolean status) {
        this();
        this.status = status;
    }

    public CmdSetTouchStatus(boolean status, boolean isShowUi) {
        this();
        this.status = status;
        this.isShowUi = isShowUi;
    }
}
