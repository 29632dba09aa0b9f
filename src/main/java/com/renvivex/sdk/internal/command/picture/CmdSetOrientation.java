/*
 * Request carrying the orientation to apply.
 */
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKOrientation;

public class CmdSetOrientation implements SDKParsable {

    public SDKOrientation orientation;

    /**
     * Private, so outside code must supply an orientation.
     */
    private CmdSetOrientation() {

    }

    public CmdSetOrientation(SDKOrientation orientation) {
        this();
        this.orientation = orientation;
    }

}
