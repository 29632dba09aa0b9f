/*
 * Declares an SDKParsable enum with two sources, ANDROID and PC.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public enum SDKUSBSource implements SDKParsable {
    ANDROID, PC
}
