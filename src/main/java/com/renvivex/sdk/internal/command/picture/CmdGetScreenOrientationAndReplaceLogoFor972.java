/*
 * Request with no fields; its public constructor only calls the superclass.
 */
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdGetScreenOrientationAndReplaceLogoFor972 implements SDKParsable {

    public CmdGetScreenOrientationAndReplaceLogoFor972() {
        super();
    }

}
