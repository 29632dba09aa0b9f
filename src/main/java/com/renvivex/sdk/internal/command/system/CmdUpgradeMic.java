/*
 * Holds one path for a mic upgrade; the no-argument constructor leaves it null.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdUpgradeMic implements SDKParsable {
    public CmdUpgradeMic() {
    }

    public CmdUpgradeMic(String path) {
        this.path = path;
    }

    public String path;
}
