/*
 * Holds a color-space answer as one of two ISDKPictureHelper types, chosen by which public
 * constructor runs.
 */
package com.renvivex.sdk.internal.response.picture;

import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class RespGetColorSpace implements SDKParsable {
  /**
   * Null unless built through the ColorSpace9950 constructor; the ColorSpace constructor leaves it
   * untouched, so readers check which field is non-null.
   */
  public ISDKPictureHelper.ColorSpace9950 result9950;
  public ISDKPictureHelper.ColorSpace result;

  private RespGetColorSpace() { }

  public RespGetColorSpace(ISDKPictureHelper.ColorSpace result) {
    this();
    this.result = result;
  }

  public RespGetColorSpace(ISDKPictureHelper.ColorSpace9950 result9950) {
    this();
    this.result9950 = result9950;
  }
}
