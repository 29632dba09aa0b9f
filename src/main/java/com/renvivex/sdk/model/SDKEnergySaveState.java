/*
 * Declares an enum with no constants, so only null can hold this type.
 */
package com.renvivex.sdk.model;

public enum SDKEnergySaveState {
}
