/*
 * Holds a single SDKUSB3Source result in a public field that the public constructor fills after
 * chaining to the private one.
 */
package com.renvivex.sdk.internal.response.device;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKUSB3Source;

public class RespGetUsb3Source implements SDKParsable {
  public SDKUSB3Source source;

  private RespGetUsb3Source() { }

  public RespGetUsb3Source(SDKUSB3Source source) {
    this();
    this.source = source;
  }
}
