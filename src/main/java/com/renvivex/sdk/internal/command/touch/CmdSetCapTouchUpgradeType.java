/*
 * Holds the capacitive touch upgrade channel type to send. The private no-argument constructor
 * means the type must be given at creation, and the setter can later replace it.
 */
package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKCapTouchUpgradeType;

/**
 * 设置电容触摸升级信道类型
 */

public class CmdSetCapTouchUpgradeType implements SDKParsable {

    private SDKCapTouchUpgradeType mType;

    private CmdSetCapTouchUpgradeType() {
    }

    public CmdSetCapTouchUpgradeType(SDKCapTouchUpgradeType type) {
        this();
        mType = type;
    }

    public SDKCapTouchUpgradeType getType() {
        return mType;
    }

    public void setType(SDKCapTouchUpgradeType type) {
        mType = type;
    }
}
