/*
 * Describes a touch remapping for one picture-in-picture window: the source item, its on-screen
 * rectangle and an on/off flag.
 */
package com.renvivex.sdk.internal.command.touch;

import android.graphics.Rect;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 只对PIP状态下有效
 */
public class CmdSetTouchRemapForPIP implements SDKParsable {

    public ISDKSourceHelper.SDKSourceItem sourceItem;
    public Rect location;
    public int isEnable;//添加区域内的触摸事件重映射时使用，0: off, 1: on

    private CmdSetTouchRemapForPIP() {
    }

    public CmdSetTouchRemapForPIP(ISDKSourceHelper.SDKSourceItem sourceItem, Rect location, boolean isEnable) {
        this();
        this.sourceItem = sourceItem;
        this.location = location;
        // The boolean is stored as an int, with true becoming 1 and false becoming 0, matching the
        // on/off codes noted on the field.
        this.isEnable = isEnable ? 1 : 0;
    }

    @Override
    public String toString() {
        return "CmdChangeSourceForPIP{" +
                "sourceItem=" + sourceItem +
                ", location=" + location +
                ", isEnable=" + isEnable +
                '}';
    }
}
