/*
 * Request naming which picture property to read, with an optional colour-temperature mode.
 */
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdGetPictureProperty implements SDKParsable {

    public PicturePropertyType picturePropertyType;

    /**
     * Stays null when the one-argument constructor is used.
     */
    public ISDKPictureHelper.SDKColorTemp colorTempMode;

    private CmdGetPictureProperty() {

    }

    public CmdGetPictureProperty(PicturePropertyType type) {
        this();
        this.picturePropertyType = type;
    }

    /**
     * Sets both fields; the type is required in every public constructor.
     */
    public CmdGetPictureProperty(PicturePropertyType type, ISDKPictureHelper.SDKColorTemp mode) {
        this();
        this.picturePropertyType = type;
        this.colorTempMode = mode;
    }
}
