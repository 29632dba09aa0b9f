/*
 * Holds a mouse event's type and action as two public ints, set directly or through the
 * constructor.
 */
package com.renvivex.sdk.internal.command.pcremote;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSendMouseEvent implements SDKParsable {

    public int type;
    public int action;

    public CmdSendMouseEvent() {
    }

    public CmdSendMouseEvent(int type, int action) {
        this.type = type;
        this.action = action;
    }
}
