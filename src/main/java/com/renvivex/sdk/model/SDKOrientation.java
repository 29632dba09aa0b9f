/*
 * Parsable screen orientation, either landscape or portrait.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public enum SDKOrientation implements SDKParsable {
    /* 横屏 */
    LANDSCAPE,

    /* 竖屏 */
    PORTRAIT
}
