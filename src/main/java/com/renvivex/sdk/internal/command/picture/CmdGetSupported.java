/*
 * Query command carrying a PictureSupportedType and, optionally, a source item. Both values are
 * kept in public fields.
 */
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdGetSupported implements SDKParsable {
    public PictureSupportedType supportedType;
    public ISDKSourceHelper.SDKSourceItem sourceItem;

    private CmdGetSupported() {
    }

    /**
     * Leaves sourceItem null, so code reading this command must handle a missing source.
     */
    public CmdGetSupported(PictureSupportedType supportedType) {
        this();
        this.supportedType = supportedType;
    }

    public CmdGetSupported(PictureSupportedType supportedType, ISDKSourceHelper.SDKSourceItem sourceItem) {
        this();
        this.supportedType = supportedType;
        this.sourceItem = sourceItem;
    }
}
