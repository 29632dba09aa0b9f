/*
 * Five parsable noise-reduction settings: off, low, middle, high and automatic.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public enum SDKNoiseReduction implements SDKParsable {
    NR_OFF,
    NR_LOW,
    NR_MIDDLE,
    NR_HIGH,
    NR_AUTO
}
