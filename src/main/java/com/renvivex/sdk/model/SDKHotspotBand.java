/*
 * Two constants that select either the 2 GHz or the 5 GHz band.
 */
package com.renvivex.sdk.model;

/**
 * 热点工作频段配置
 */
public enum SDKHotspotBand {
    AP_BAND_2GHZ,
    AP_BAND_5GHZ
}
