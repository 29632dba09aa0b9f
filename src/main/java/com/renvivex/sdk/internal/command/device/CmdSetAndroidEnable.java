/*
 * Pairs two independent flags, one for Android enablement and one for the toolbar, with a getter
 * and a setter for each.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 设置Android是否使能
 *
 */

public class CmdSetAndroidEnable implements SDKParsable {
    private boolean mAndroidEnable;
    private boolean mToolbarEnable;

    /**
     * Leaves both flags at the Java default of false until the setters are called.
     */
    public CmdSetAndroidEnable() {
    }

    public CmdSetAndroidEnable(boolean androidEnable, boolean toolbarEnable) {
        this.mAndroidEnable = androidEnable;
        this.mToolbarEnable = toolbarEnable;
    }

    public boolean isAndroidEnable() {
        return mAndroidEnable;
    }

    public void setAndroidEnable(boolean androidEnable) {
        this.mAndroidEnable = androidEnable;
    }

    public boolean isToolbarEnable() {
        return mToolbarEnable;
    }

    public void setToolbarEnable(boolean setToolbarEnable) {
        this.mToolbarEnable = setToolbarEnable;
    }
}
