/*
 * Request naming a picture property to set, with a value and, depending on the constructor, a
 * source item, a colour-temperature mode or a reset level. Each public constructor sets the type;
 * fields it does not take stay null, or 0 for value.
 */
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetPictureProperty implements SDKParsable {

    public PicturePropertyType picturePropertyType;

    public ISDKSourceHelper.SDKSourceItem sourceItem;

    public ISDKPictureHelper.SDKColorTemp colorTempMode;

    public ISDKPictureHelper.SDKRESETSolution level;

    public int value;

    private CmdSetPictureProperty() {

    }

    public CmdSetPictureProperty(PicturePropertyType type, int value) {
        this();
        this.picturePropertyType = type;
        this.value = value;
    }

    public CmdSetPictureProperty(PicturePropertyType type, ISDKSourceHelper.SDKSourceItem item, int value) {
        // Reuses the two-argument form, then adds the item; colorTempMode and level stay null.
        this(type, value);
        this.sourceItem = item;
    }

    /**
     * Sets type, mode and value directly; sourceItem and level stay null.
     */
    public CmdSetPictureProperty(PicturePropertyType type, ISDKPictureHelper.SDKColorTemp colorTempMode, int value) {
        this();
        this.picturePropertyType = type;
        this.colorTempMode = colorTempMode;
        this.value = value;
    }

    /**
     * No value argument here, so value stays 0 while level carries the setting.
     */
    public CmdSetPictureProperty(PicturePropertyType type,  ISDKPictureHelper.SDKRESETSolution level) {
        this();
        this.picturePropertyType = type;
        this.level = level;
    }
}
