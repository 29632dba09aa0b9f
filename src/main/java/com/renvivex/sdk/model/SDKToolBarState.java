/*
 * Declares an SDKParsable enum with two states, HIDDEN then SHOWN.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public enum SDKToolBarState implements SDKParsable {
    HIDDEN,
    SHOWN
}
