/*
 * Request carrying one SDKShotType that sets the snapshot type. The value is given through the
 * public constructor, since the no-arg one is private, and can be replaced later with the setter.
 */
package com.renvivex.sdk.internal.command.common;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKShotType;

/**
 * 设置快照类型
 */
public class CmdSetShotType implements SDKParsable {
    private SDKShotType mShotType;

    private CmdSetShotType() {
    }

    public CmdSetShotType(SDKShotType shotType) {
        this();
        this.mShotType = shotType;
    }

    public void setShotType(SDKShotType shotType) {
        this.mShotType = shotType;
    }

    public SDKShotType getShotType() {
        return mShotType;
    }
}
