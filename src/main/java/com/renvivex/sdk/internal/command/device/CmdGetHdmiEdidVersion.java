/*
 * Carries the source item whose EDID version is being queried; the private no-argument constructor
 * forces callers to supply that item.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Discription:
 *
 * 获取EDID2.0工作模式
 *
 */

public class CmdGetHdmiEdidVersion implements SDKParsable {
    public ISDKSourceHelper.SDKSourceItem mSourceItem;

    private CmdGetHdmiEdidVersion() {

    }

    public CmdGetHdmiEdidVersion(ISDKSourceHelper.SDKSourceItem sourceId) {
        this();
        mSourceItem = sourceId;
    }
}
