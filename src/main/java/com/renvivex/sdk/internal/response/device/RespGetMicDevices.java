/*
 * Carries a list of SDKMicroPhoneDevice entries in a private field, reachable only through getList
 * and setList.
 */
package com.renvivex.sdk.internal.response.device;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKMicroPhoneDevice;

import java.util.ArrayList;
import java.util.List;

public class RespGetMicDevices implements SDKParsable {
  /**
   * Empty ArrayList by default; the public constructor overwrites it with the given list as is, so
   * a null argument leaves getList returning null.
   */
  private List<SDKMicroPhoneDevice> mList = new ArrayList<>();

  private RespGetMicDevices() { }

  public RespGetMicDevices(List<SDKMicroPhoneDevice> list) {
    this();
    this.mList = list;
  }

  public List<SDKMicroPhoneDevice> getList() {
    return mList;
  }

  public void setList(List<SDKMicroPhoneDevice> list) {
    this.mList = list;
  }
}
