/*
 * Request that carries one colour-temperature mode, chosen through the public constructor.
 */
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdGetColorTempRGBValueWithProgress implements SDKParsable {

    public ISDKPictureHelper.SDKColorTemp colorTemp;

    /**
     * Private, so outside code must go through the constructor that supplies colorTemp.
     */
    private CmdGetColorTempRGBValueWithProgress() {

    }

    public CmdGetColorTempRGBValueWithProgress(ISDKPictureHelper.SDKColorTemp colorTemp) {
        this();
        this.colorTemp = colorTemp;
    }

}
