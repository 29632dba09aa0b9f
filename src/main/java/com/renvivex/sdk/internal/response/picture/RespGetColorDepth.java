/*
 * Carries an ISDKPictureHelper.ColorDepth value in the public field result, set by the single
 * public constructor after it chains to the private one.
 */
package com.renvivex.sdk.internal.response.picture;

import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class RespGetColorDepth implements SDKParsable {
  public ISDKPictureHelper.ColorDepth result;

  private RespGetColorDepth() { }

  public RespGetColorDepth(ISDKPictureHelper.ColorDepth result) {
    this();
    this.result = result;
  }
}
