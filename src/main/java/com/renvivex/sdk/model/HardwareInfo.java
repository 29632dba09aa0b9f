/*
 * Holds one HardwareStatus. The no-argument constructor leaves status null, and NOT_DEFINE is the
 * only constant.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public class HardwareInfo implements SDKParsable {

    public HardwareInfo() { }

    public HardwareInfo(HardwareStatus status) {
        this.status = status;
    }

    public HardwareStatus status;

    public enum HardwareStatus {
        NOT_DEFINE
    }
}
