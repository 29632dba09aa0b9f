/*
 * Declares an enum whose single constant, CLOSED, is its only possible value.
 */
package com.renvivex.sdk.model;

public enum SDKCollectLightState {
    CLOSED
}
