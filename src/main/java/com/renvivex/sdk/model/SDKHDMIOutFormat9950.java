/*
 * Declares an SDKParsable enum whose only constant is HDMITX_FMT_3840X2160_60HZ.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public enum SDKHDMIOutFormat9950 implements SDKParsable {
    HDMITX_FMT_3840X2160_60HZ
}
