/*
 * Wraps one SDKPcBootStrategy in a private field, so readers go through getPcBootStrategy and
 * writers through the constructor or setPcBootStrategy.
 */
package com.renvivex.sdk.internal.response.module;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKPcBootStrategy;

public class RespGetBootPCChoice implements SDKParsable {
  /**
   * Has no initializer, so it holds exactly what the constructor or setter last received.
   */
  private SDKPcBootStrategy mPcBootStrategy;

  private RespGetBootPCChoice() { }

  public RespGetBootPCChoice(SDKPcBootStrategy pcBootStrategy) {
    this();
    this.mPcBootStrategy = pcBootStrategy;
  }

  public SDKPcBootStrategy getPcBootStrategy() {
    return mPcBootStrategy;
  }

  public void setPcBootStrategy(SDKPcBootStrategy pcBootStrategy) {
    this.mPcBootStrategy = pcBootStrategy;
  }
}
