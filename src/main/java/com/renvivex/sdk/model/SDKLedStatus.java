/*
 * Declares an SDKParsable enum that has no constants yet.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public enum SDKLedStatus implements SDKParsable {
}
