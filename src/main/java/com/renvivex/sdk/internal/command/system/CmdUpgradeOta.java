/*
 * Command carrying one path string, stored as given by its constructor.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdUpgradeOta implements SDKParsable {
    public String path;

    private CmdUpgradeOta() {
    }

    public CmdUpgradeOta(String path) {
        this();
        this.path = path;
    }
}
