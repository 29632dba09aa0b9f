/*
 * Request that holds one source item, set at construction and replaceable later through its
 * setter.
 */
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdGetPictureConfigurable implements SDKParsable {
    private ISDKSourceHelper.SDKSourceItem mSourceItem;

    /**
     * Private, so outside code must pass a source item when creating the request.
     */
    private CmdGetPictureConfigurable() {

    }

    public CmdGetPictureConfigurable(ISDKSourceHelper.SDKSourceItem sourceItem) {
        this();
        mSourceItem = sourceItem;
    }

    public ISDKSourceHelper.SDKSourceItem getSourceItem() {
        return mSourceItem;
    }

    /**
     * The item can be swapped after construction, so whoever reads it gets the latest value.
     */
    public void setSourceItem(ISDKSourceHelper.SDKSourceItem sourceItem) {
        mSourceItem = sourceItem;
    }
}
