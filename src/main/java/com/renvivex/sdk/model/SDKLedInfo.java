/*
 * Pairs an LED status with a period as a mutable, parsable value whose fields are read and changed
 * through getters and setters.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public class SDKLedInfo implements SDKParsable {

    public SDKLedInfo() { }

    /**
     * Delegates with a period of 0 for callers that only set the status.
     */
    public SDKLedInfo(SDKLedStatus ledStatus) {
        this(ledStatus, 0);
    }

    public SDKLedInfo(SDKLedStatus ledStatus, int period) {
        mLedStatus = ledStatus;
        mPeriod = period;
    }

    /** led状态 */
    private SDKLedStatus mLedStatus;

    /** 频率 */
    private int mPeriod;

    public SDKLedStatus getLedStatus() {
        return mLedStatus;
    }

    public void setLedStatus(SDKLedStatus ledStatus) {
        mLedStatus = ledStatus;
    }

    public int getPeriod() {
        return mPeriod;
    }

    public void setPeriod(int period) {
        mPeriod = period;
    }

}
