/*
 * Carries one SDKUSBUpgradeSource in the public field source; nothing checks the value, so
 * whatever the constructor receives, null included, is stored.
 */
package com.renvivex.sdk.internal.response.device;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKUSBUpgradeSource;

public class RespGetUsbUpgradeSource implements SDKParsable {
  public SDKUSBUpgradeSource source;

  private RespGetUsbUpgradeSource() { }

  public RespGetUsbUpgradeSource(SDKUSBUpgradeSource source) {
    this();
    this.source = source;
  }
}
