/*
 * Holds one remote state as a parsable command. Because the no-argument constructor is public, the
 * state can start null and be set later.
 */
package com.renvivex.sdk.internal.command.netremote;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKIIpRemoteState;

public class CmdSetIIpRemoteStatus implements SDKParsable {

    private SDKIIpRemoteState mState;

    public CmdSetIIpRemoteStatus() {
    }

    public CmdSetIIpRemoteStatus(SDKIIpRemoteState mState) {
        this.mState = mState;
    }

    public SDKIIpRemoteState getState() {
        return mState;
    }

    public void setState(SDKIIpRemoteState mState) {
        this.mState = mState;
    }
}
