/*
 * Two parsable modes for the no-signal state: power off or screen off.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public enum SDKNoSignalMode implements SDKParsable {
    VALUE_NO_SIGNAL_POWER_OFF,
    VALUE_NO_SIGNAL_SCREEN_OFF
}
