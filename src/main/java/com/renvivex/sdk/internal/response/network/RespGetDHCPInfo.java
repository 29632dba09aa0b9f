/*
 * Wraps one SDKDhcpInfo in a private field; the constructor stores the reference it is given, and
 * getDhcpInfo returns that same object, not a copy.
 */
package com.renvivex.sdk.internal.response.network;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKDhcpInfo;

public class RespGetDHCPInfo implements SDKParsable {
  private SDKDhcpInfo mDhcpInfo;

  private RespGetDHCPInfo() { }

  public RespGetDHCPInfo(SDKDhcpInfo dhcpInfo) {
    this();
    this.mDhcpInfo = dhcpInfo;
  }

  public SDKDhcpInfo getDhcpInfo() {
    return mDhcpInfo;
  }

  public void setDhcpInfo(SDKDhcpInfo dhcpInfo) {
    this.mDhcpInfo = dhcpInfo;
  }
}
