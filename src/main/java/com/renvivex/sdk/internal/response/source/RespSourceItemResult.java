/*
 * Wraps a single ISDKSourceHelper.SDKSourceItem as an SDKParsable response;
 * ResponseUtil.encodeResponse uses the simple class name as the type tag, so renaming this class
 * changes the encoded tag.
 */
package com.renvivex.sdk.internal.response.source;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class RespSourceItemResult implements SDKParsable {
    private ISDKSourceHelper.SDKSourceItem sdkSourceItem;

    /**
     * Leaves sdkSourceItem null until it is set.
     */
    private RespSourceItemResult() {

    }

    public RespSourceItemResult(ISDKSourceHelper.SDKSourceItem sdkSourceItem) {
        this();
        this.sdkSourceItem = sdkSourceItem;
    }

    public void setSdkSourceItem(ISDKSourceHelper.SDKSourceItem sdkSourceItem) {
        this.sdkSourceItem = sdkSourceItem;
    }

    public ISDKSourceHelper.SDKSourceItem getSdkSourceItem() {
        return sdkSourceItem;
    }
}
