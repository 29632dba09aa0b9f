/*
 * Request carrying an integer panel type.
 */
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetPanelType implements SDKParsable {

    public int type;

    /**
     * Private, so a type must be given.
     */
    private CmdSetPanelType() {

    }

    public CmdSetPanelType(int type) {
        this();
        this.type = type;
    }
}
