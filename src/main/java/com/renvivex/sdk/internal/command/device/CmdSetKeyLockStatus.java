/*
 * Command carrying two public flags, lock and isLockPower, both set together by the constructor.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetKeyLockStatus implements SDKParsable {
    public boolean lock;
    public boolean isLockPower;

    private CmdSetKeyLockStatus() {
    }

    public CmdSetKeyLockStatus(boolean lock, boolean isLockPower) {
        this();
        this.lock = lock;
        this.isLockPower = isLockPower;
    }
}
