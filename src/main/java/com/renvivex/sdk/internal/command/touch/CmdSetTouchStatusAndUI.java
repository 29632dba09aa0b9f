/*
 * Carries the touch on/off switch together with a show-UI flag. Its only public constructor
 * requires both values.
 */
package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 设置触摸开关
 */

public class CmdSetTouchStatusAndUI implements SDKParsable {

    public boolean status;
    public boolean isShowUi;

    private CmdSetTouchStatusAndUI() {
    }

    public CmdSetTouchStatusAndUI(boolean status, boolean isShowUi) {
        this();
        this.status = status;
        this.isShowUi = isShowUi;
    }
}
