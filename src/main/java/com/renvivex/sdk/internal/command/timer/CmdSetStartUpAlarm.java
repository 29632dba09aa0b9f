/*
 * Command carrying one int duration, stored without any range check.
 */
package com.renvivex.sdk.internal.command.timer;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetStartUpAlarm implements SDKParsable {
    public int duration;

    private CmdSetStartUpAlarm() {
    }

    public CmdSetStartUpAlarm(int duration) {
        this();
        this.duration = duration;
    }
}
