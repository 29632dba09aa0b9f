/*
 * Carries the PC mouse touch state in a public field, which the no-argument constructor leaves
 * false.
 */
package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 设置PC鼠标触摸状态
 */
public class CmdSetPcMouseTouchState implements SDKParsable {

    public boolean state;

    public CmdSetPcMouseTouchState() {
    }

    public CmdSetPcMouseTouchState(boolean state) {
        this();
        this.state = state;
    }
}
