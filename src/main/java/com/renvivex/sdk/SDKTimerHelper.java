/*
 * Sends a start-up alarm duration to the service through the shared OpenSDK instance as one
 * command whose response is not read.
 */
package com.renvivex.sdk;

import com.renvivex.sdk.internal.command.timer.CmdSetStartUpAlarm;

public class SDKTimerHelper {
    public static final SDKTimerHelper I = new SDKTimerHelper();

    ///////////////////////////////////////////////////////////////////////////
    // start-up alarm
    ///////////////////////////////////////////////////////////////////////////

    public void setStartUpAlarm(int duration) {
        OpenSDK.getInstance().sendCommand(new CmdSetStartUpAlarm(duration));
    }
}
