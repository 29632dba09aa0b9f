/*
 * Holds one public enable flag, set only through the public constructor or by writing the field
 * directly.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 设置屏幕关闭时是否弹框提示
 */
public class CmdSetPowerControlOffDialogEnable implements SDKParsable {

    private CmdSetPowerControlOffDialogEnable() {}

    public CmdSetPowerControlOffDialogEnable(boolean enable) {
        this();
        this.enable = enable;
    }

    public boolean enable;
}
