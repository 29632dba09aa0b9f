/*
 * Holds one ISDKPictureHelper.EnumPictureColorRange value in the public field result, assigned
 * after the public constructor chains to the private no-argument one.
 */
package com.renvivex.sdk.internal.response.picture;

import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class RespGetColorRange implements SDKParsable {
  public ISDKPictureHelper.EnumPictureColorRange result;

  private RespGetColorRange() { }

  public RespGetColorRange(ISDKPictureHelper.EnumPictureColorRange result) {
    this();
    this.result = result;
  }
}
