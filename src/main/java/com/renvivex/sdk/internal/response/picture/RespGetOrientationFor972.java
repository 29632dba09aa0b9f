/*
 * Holds orientationFor972 as a plain String rather than an SDKOrientation, stored by the public
 * constructor without any check.
 */
package com.renvivex.sdk.internal.response.picture;

import com.renvivex.sdk.internal.model.SDKParsable;

public class RespGetOrientationFor972 implements SDKParsable {
  public String orientationFor972;

  private RespGetOrientationFor972() { }

  public RespGetOrientationFor972(String orientationFor972) {
    this();
    this.orientationFor972 = orientationFor972;
  }
}
