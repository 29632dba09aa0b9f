/*
 * Wraps the one source item that a force-source request names. The private no-argument constructor
 * leaves it null, so callers use the public constructor or the setter.
 */
package com.renvivex.sdk.internal.command.source;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetForceSource implements SDKParsable {
    private CmdSetForceSource() {
    }

    public CmdSetForceSource(ISDKSourceHelper.SDKSourceItem sourceItem) {
        this();
        mSourceItem = sourceItem;
    }

    private ISDKSourceHelper.SDKSourceItem mSourceItem;

    public ISDKSourceHelper.SDKSourceItem getSourceItem() {
        return mSourceItem;
    }

    public void setSourceItem(ISDKSourceHelper.SDKSourceItem sourceItem) {
        mSourceItem = sourceItem;
    }
}
