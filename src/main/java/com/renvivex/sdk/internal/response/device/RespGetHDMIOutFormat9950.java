/*
 * Holds one SDKHDMIOutFormat9950 result, a type separate from SDKHDMIOutFormat with its own
 * response class; the public field and its getter and setter share one value.
 */
package com.renvivex.sdk.internal.response.device;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKHDMIOutFormat9950;

/**
 * @Description 9950设备获取 HDMIOut 分辨率参数解析
 */
public class RespGetHDMIOutFormat9950 implements SDKParsable {
  public SDKHDMIOutFormat9950 format;

  private RespGetHDMIOutFormat9950() {
  }

  public RespGetHDMIOutFormat9950(SDKHDMIOutFormat9950 format) {
    this();
    this.format = format;
  }

  public SDKHDMIOutFormat9950 getFormat() {
    return format;
  }

  public void setFormat(SDKHDMIOutFormat9950 format) {
    this.format = format;
  }
}
