/*
 * Pairs a power-on SDKTimeTable with a power-off one. From outside the class only the two-argument
 * constructor is reachable, and it stores both references as passed.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public class SDKPowerControlTask implements SDKParsable {
    public SDKTimeTable powerOnTime;
    public SDKTimeTable powerOffTime;

    private SDKPowerControlTask() { }

    public SDKPowerControlTask(SDKTimeTable powerOnTime, SDKTimeTable powerOffTime) {
        this.powerOnTime = powerOnTime;
        this.powerOffTime = powerOffTime;
    }
}
