/*
 * Holds one SDKBlackBoardTouchMode value in a public field that callers read directly, since no
 * accessor exists; it is null if constructed with null.
 */
package com.renvivex.sdk.internal.response.device;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKBlackBoardTouchMode;

public class RespGetBlackBoardTouchMode implements SDKParsable {
  public SDKBlackBoardTouchMode mode;

  private RespGetBlackBoardTouchMode() { }

  public RespGetBlackBoardTouchMode(SDKBlackBoardTouchMode mode) {
    this();
    this.mode = mode;
  }
}
