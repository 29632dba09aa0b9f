/*
 * Declares an SDKParsable enum for an upgrade outcome, either SUCCESS or FAILED.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public enum SDKUpgradeResult implements SDKParsable {
    SUCCESS, FAILED
}
