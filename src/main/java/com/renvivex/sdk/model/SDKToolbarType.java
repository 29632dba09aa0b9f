/*
 * Declares an SDKParsable enum naming two toolbar kinds, FLOAT_BAR and SIDE_BAR.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public enum SDKToolbarType implements SDKParsable {
    FLOAT_BAR,
    SIDE_BAR
}
