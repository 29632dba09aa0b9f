/*
 * Command carrying one public boolean, allowSourceAlias, set by its constructor.
 */
package com.renvivex.sdk.internal.command.source;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetAllowSourceAlias implements SDKParsable {
    public boolean allowSourceAlias;

    private CmdSetAllowSourceAlias() {
    }

    public CmdSetAllowSourceAlias(boolean allowSourceAlias) {
        this();
        this.allowSourceAlias = allowSourceAlias;
    }
}
