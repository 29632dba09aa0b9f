/*
 * Request carrying the reset level, passed through the public constructor.
 */
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdResetSolution implements SDKParsable {

    public ISDKPictureHelper.SDKRESETSolution level;

    /**
     * Private, so outside code must supply a level.
     */
    private CmdResetSolution() {
    }

    public CmdResetSolution(ISDKPictureHelper.SDKRESETSolution level) {
        this();
        this.level = level;
    }
}
