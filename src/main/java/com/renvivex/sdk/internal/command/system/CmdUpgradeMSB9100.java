/*
 * Holds one path for an upgrade; the public no-argument constructor leaves it null.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdUpgradeMSB9100 implements SDKParsable {

    public CmdUpgradeMSB9100() {
    }

    public CmdUpgradeMSB9100(String path) {
        this.path = path;
    }

    public String path;
}
