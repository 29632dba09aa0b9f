/*
 * Carries ip, netmask, gateway and dns as strings, all of which stay null until assigned.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public class SDKEthernetConfig implements SDKParsable {
    public String ip;
    public String netmask;
    public String gateway;
    public String dns;

    public SDKEthernetConfig() { }
}
