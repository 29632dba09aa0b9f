/*
 * Wraps one ISDKSourceHelper.AutoChannelSwitchItem as an SDKParsable response payload, set through
 * the public constructor or the setter and read back through the getter.
 */
package com.renvivex.sdk.internal.response.source;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class RespAutoChannelSwitchResult implements SDKParsable {
    private ISDKSourceHelper.AutoChannelSwitchItem mAutoChannelSwitchItem;

    /**
     * Leaves the item null; the public constructor chains here before assigning it.
     */
    private RespAutoChannelSwitchResult() {}

    public RespAutoChannelSwitchResult(ISDKSourceHelper.AutoChannelSwitchItem autoChannelSwitchItem) {
        this();
        mAutoChannelSwitchItem = autoChannelSwitchItem;
    }

    public ISDKSourceHelper.AutoChannelSwitchItem getAutoChannelSwitchItem() {
        return mAutoChannelSwitchItem;
    }

    public void setAutoChannelSwitchItem(ISDKSourceHelper.AutoChannelSwitchItem item) {
        mAutoChannelSwitchItem = item;
    }
}
