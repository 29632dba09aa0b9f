/*
 * Holds one flag that enables or disables touch aging mode. The private no-argument constructor
 * forces callers to supply the flag when creating it.
 */
package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 设置触摸老化模式状态
 */
public class CmdSetAgingTouchMode implements SDKParsable {

    private boolean mEnable;//enable触摸老化状态

    private CmdSetAgingTouchMode() {
    }

    public CmdSetAgingTouchMode(boolean enable) {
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
