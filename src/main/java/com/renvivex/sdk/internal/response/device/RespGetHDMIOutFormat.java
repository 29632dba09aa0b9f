/*
 * Wraps one SDKHDMIOutFormat result, exposed both as the public field format and through getFormat
 * and setFormat, which read and write that same field.
 */
package com.renvivex.sdk.internal.response.device;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKHDMIOutFormat;

public class RespGetHDMIOutFormat implements SDKParsable {
  public SDKHDMIOutFormat format;

  private RespGetHDMIOutFormat() { }

  public RespGetHDMIOutFormat(SDKHDMIOutFormat format) {
    this();
    this.format = format;
  }

  public SDKHDMIOutFormat getFormat() {
    return format;
  }

  public void setFormat(SDKHDMIOutFormat format) {
    this.format = format;
  }
}
