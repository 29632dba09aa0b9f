/*
 * Wraps one SDKAmsLoginStatus in a public field; the public constructor chains to the empty
 * private one and then stores its argument.
 */
package com.renvivex.sdk.internal.response.configure;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKAmsLoginStatus;

public class RespGetAmsLoginStatus implements SDKParsable {

  public SDKAmsLoginStatus amsLoginStatus;

  private RespGetAmsLoginStatus() {
  }

  public RespGetAmsLoginStatus(SDKAmsLoginStatus amsLoginStatus) {
    this();
    this.amsLoginStatus = amsLoginStatus;
  }
}
