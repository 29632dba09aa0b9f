/*
 * Declares an SDKParsable enum with three capture types, ordered VIDEO_AND_OSD, OSD_ONLY,
 * VIDEO_ONLY.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public enum SDKShotType implements SDKParsable {
    VIDEO_AND_OSD,
    OSD_ONLY,
    VIDEO_ONLY
}
