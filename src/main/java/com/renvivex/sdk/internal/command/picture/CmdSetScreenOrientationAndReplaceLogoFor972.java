/*
 * Request carrying an orientation string, passed in through the public constructor.
 */
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetScreenOrientationAndReplaceLogoFor972 implements SDKParsable {

    public String orientationFor972;

    /**
     * Private, so outside code must pass the orientation string.
     */
    private CmdSetScreenOrientationAndReplaceLogoFor972() {
    }

    public CmdSetScreenOrientationAndReplaceLogoFor972(String orientationFor972) {
        this();
        this.orientationFor972 = orientationFor972;
    }
}
