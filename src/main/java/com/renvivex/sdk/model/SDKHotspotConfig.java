/*
 * Carries a hotspot ssid, password and band, all of which stay null until assigned.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public class SDKHotspotConfig implements SDKParsable {
    public String ssid;
    public String password;
    public SDKHotspotBand band;

    public SDKHotspotConfig() { }
}
