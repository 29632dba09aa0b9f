/*
 * Wraps a single SDKUpgradeResult as an SDKParsable response, without the upgrade type that
 * RespGetUpgradeInfo also carries.
 */
package com.renvivex.sdk.internal.response.system;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKUpgradeResult;

public class RespGetUpgradeResult implements SDKParsable {
    private SDKUpgradeResult mUpgradeResult;

    /**
     * Leaves the result null until the setter or the public constructor assigns it.
     */
    private RespGetUpgradeResult() {

    }

    public RespGetUpgradeResult(SDKUpgradeResult upgradeResult) {
        this();

        mUpgradeResult = upgradeResult;
    }

    public SDKUpgradeResult getUpgradeResult() {
        return mUpgradeResult;
    }

    public void setUpgradeResult(SDKUpgradeResult upgradeResult) {
        mUpgradeResult = upgradeResult;
    }
}
