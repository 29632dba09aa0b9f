/*
 * Pairs an SDKUpgradeType with an SDKUpgradeResult in one SDKParsable response, so both values
 * travel together in a single encoded message.
 */
package com.renvivex.sdk.internal.response.system;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKUpgradeResult;
import com.renvivex.sdk.model.SDKUpgradeType;

public class RespGetUpgradeInfo implements SDKParsable {
    private SDKUpgradeType mUpgradeType;
    private SDKUpgradeResult mUpgradeResult;

    /**
     * Leaves both fields null; the two-argument constructor chains here and then assigns each
     * value.
     */
    private RespGetUpgradeInfo() {

    }

    public RespGetUpgradeInfo(SDKUpgradeType upgradeType, SDKUpgradeResult upgradeResult) {
        this();

        mUpgradeType = upgradeType;
        mUpgradeResult = upgradeResult;
    }

    public SDKUpgradeType getUpgradeType() {
        return mUpgradeType;
    }

    /**
     * Each setter replaces one field and leaves the other unchanged.
     */
    public void setUpgradeType(SDKUpgradeType upgradeType) {
        mUpgradeType = upgradeType;
    }

    public SDKUpgradeResult getUpgradeResult() {
        return mUpgradeResult;
    }

    public void setUpgradeResult(SDKUpgradeResult upgradeResult) {
        mUpgradeResult = upgradeResult;
    }
}
