/*
 * Holds a HardwareInfo value in a private field, set by the constructor and later read or replaced
 * through getPcState and setPcState.
 */
package com.renvivex.sdk.internal.response.module;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.HardwareInfo;

public class RespGetPcHealth implements SDKParsable {
  private HardwareInfo mPcState;

  private RespGetPcHealth() { }

  public RespGetPcHealth(HardwareInfo pcState) {
    this();
    this.mPcState = pcState;
  }

  public HardwareInfo getPcState() {
    return mPcState;
  }

  public void setPcState(HardwareInfo pcState) {
    this.mPcState = pcState;
  }
}
