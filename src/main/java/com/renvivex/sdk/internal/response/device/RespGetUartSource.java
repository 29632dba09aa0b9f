/*
 * Wraps one SDKUartUSBSource in the public field source, set by the public constructor and open to
 * direct writes.
 */
package com.renvivex.sdk.internal.response.device;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKUartUSBSource;

public class RespGetUartSource implements SDKParsable {
  public SDKUartUSBSource source;

  private RespGetUartSource() { }

  public RespGetUartSource(SDKUartUSBSource source) {
    this();
    this.source = source;
  }
}
