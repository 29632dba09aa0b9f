/*
 * Command wrapping one ISDKPictureHelper.SDKColorTemp value in a public field. Its only public
 * constructor takes that value.
 */
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetColorTemp implements SDKParsable {
    public ISDKPictureHelper.SDKColorTemp colorTemp;

    private CmdSetColorTemp() {
    }

    public CmdSetColorTemp(ISDKPictureHelper.SDKColorTemp colorTemp) {
        this();
        this.colorTemp = colorTemp;
    }
}
