/*
 * Holds an upgrade path and a willNotReboot flag. The flag defaults to false unless the
 * two-argument constructor or a direct write sets it.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdUpgradeSmartHubMcu implements SDKParsable {
    public CmdUpgradeSmartHubMcu() {
    }

    /**
     * Sets only the path, so willNotReboot keeps its false default.
     */
    public CmdUpgradeSmartHubMcu(String path) {
        super();

        this.path = path;
    }

    public CmdUpgradeSmartHubMcu(String path, boolean willNotReboot) {
        this.path = path;
        this.willNotReboot = willNotReboot;
    }

    public String path;

    public boolean willNotReboot = false;
}
