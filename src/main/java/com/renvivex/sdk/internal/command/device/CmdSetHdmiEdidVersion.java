/*
 * Pairs a source item with an integer mode for setting that source's EDID version.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Discription:
 *
 * 设置EDID2.0工作模式
 *
 */

public class CmdSetHdmiEdidVersion implements SDKParsable {
    public ISDKSourceHelper.SDKSourceItem mSourceItem;
    public int mMode;
    private CmdSetHdmiEdidVersion() {

    }

    public CmdSetHdmiEdidVersion(ISDKSourceHelper.SDKSourceItem item, int mode) {
        this();
        mSourceItem = item;
        mMode = mode;
    }

    /**
     * Both accessors return the fields unchanged; the public fields can also be read directly.
     */
    public ISDKSourceHelper.SDKSourceItem HdmiEdidSource() {
        return mSourceItem;
    }
    public int HdmiEdidMode() {
        return mMode;
    }
}
