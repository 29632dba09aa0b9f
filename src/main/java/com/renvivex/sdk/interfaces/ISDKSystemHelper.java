package com.renvivex.sdk.interfaces;

import com.renvivex.sdk.model.SDKUpgradeResult;

public interface ISDKSystemHelper {

    /**
     * Callback interface for getting upgrade result.
     */
    interface OnUpgradeResult {
        /**
         * Called whenever upgrade result got
         *
         * @param sdkUpgradeResult upgrade result
         */
        void onUpgradeResult(SDKUpgradeResult sdkUpgradeResult);
    }
}
