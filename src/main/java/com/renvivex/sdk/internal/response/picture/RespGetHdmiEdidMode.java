/*
 * Wraps one SDKHdmiEdidMode in the public field result, stored as given by the public constructor.
 */
package com.renvivex.sdk.internal.response.picture;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKHdmiEdidMode;

public class RespGetHdmiEdidMode implements SDKParsable {
  public SDKHdmiEdidMode result;

  private RespGetHdmiEdidMode() { }

  public RespGetHdmiEdidMode(SDKHdmiEdidMode result) {
    this();
    this.result = result;
  }
}
