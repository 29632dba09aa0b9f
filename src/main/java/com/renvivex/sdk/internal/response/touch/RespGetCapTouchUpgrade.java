/*
 * Carries an SDKCapTouchUpgradeType value as an SDKParsable response; the value is stored as
 * given, and the private constructor leaves it null until set.
 */
package com.renvivex.sdk.internal.response.touch;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKCapTouchUpgradeType;

public class RespGetCapTouchUpgrade implements SDKParsable {
    private SDKCapTouchUpgradeType mType;

    private RespGetCapTouchUpgrade() {

    }

    public RespGetCapTouchUpgrade(SDKCapTouchUpgradeType type) {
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
