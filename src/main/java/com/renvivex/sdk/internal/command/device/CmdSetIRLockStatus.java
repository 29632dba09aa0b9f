/*
 * Command carrying two independent public flags, lock and isRemoteOnly, both set together by the
 * constructor.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetIRLockStatus implements SDKParsable {
    public boolean lock;
    public boolean isRemoteOnly;

    private CmdSetIRLockStatus() {
    }

    public CmdSetIRLockStatus(boolean lock, boolean isRemoteOnly) {
        this();
        this.lock = lock;
        this.isRemoteOnly = isRemoteOnly;
    }
}
