/*
 * Carries a single SDKOrientation in the public field orientation, which the public constructor
 * sets after running the private one.
 */
package com.renvivex.sdk.internal.response.picture;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKOrientation;

public class RespGetOrientation implements SDKParsable {
  public SDKOrientation orientation;

  private RespGetOrientation() { }

  public RespGetOrientation(SDKOrientation orientation) {
    this();
    this.orientation = orientation;
  }
}
