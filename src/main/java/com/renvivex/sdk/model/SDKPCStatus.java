/*
 * Declares an SDKParsable enum with two states, ON and OFF, at ordinals 0 and 1.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public enum SDKPCStatus implements SDKParsable {
    ON, OFF
}
