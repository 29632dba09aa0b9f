/*
 * Request carrying a picture mode, optionally tied to a specific source item.
 */
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetPictureMode implements SDKParsable {
    public ISDKPictureHelper.SDKPictureMode pictureMode;

    public ISDKSourceHelper.SDKSourceItem sourceItem;

    private CmdSetPictureMode() {

    }

    /**
     * sourceItem stays null with this form.
     */
    public CmdSetPictureMode(ISDKPictureHelper.SDKPictureMode pictureMode) {
        this();
        this.pictureMode = pictureMode;
    }

    /**
     * Delegates to the one-argument form to set the mode, then adds the source item, so both
     * constructors share the same mode assignment.
     */
    public CmdSetPictureMode(ISDKSourceHelper.SDKSourceItem item, ISDKPictureHelper.SDKPictureMode pictureMode) {
        this(pictureMode);
        this.sourceItem = item;
    }
}
