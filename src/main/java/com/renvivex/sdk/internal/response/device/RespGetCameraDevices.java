/*
 * Carries a list of SDKCameraDevice entries in a private field, reached only through getList and
 * setList.
 */
package com.renvivex.sdk.internal.response.device;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKCameraDevice;

import java.util.ArrayList;
import java.util.List;

public class RespGetCameraDevices implements SDKParsable {
  /**
   * Starts as an empty ArrayList, but the public constructor and setList replace it with the
   * passed reference, null included.
   */
  private List<SDKCameraDevice> mList = new ArrayList<>();

  private RespGetCameraDevices() { }

  public RespGetCameraDevices(List<SDKCameraDevice> list) {
    this();
    this.mList = list;
  }

  public List<SDKCameraDevice> getList() {
    return mList;
  }

  public void setList(List<SDKCameraDevice> list) {
    this.mList = list;
  }
}
