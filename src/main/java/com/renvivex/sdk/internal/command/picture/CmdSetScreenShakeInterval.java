/*
 * Request carrying the screen shake interval as an integer.
 */
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetScreenShakeInterval implements SDKParsable {

    public int interval;

    /**
     * Private, so an interval must be given.
     */
    private CmdSetScreenShakeInterval() {
    }

    public CmdSetScreenShakeInterval(int interval) {
        this();
        this.interval = interval;
    }
}
