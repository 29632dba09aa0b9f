/*
 * Command holding a mute state and an isShowUi flag, both stored as given, with a private
 * no-argument constructor.
 */
package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetMute implements SDKParsable {
    public boolean isMute;
    public boolean isShowUi;

    private CmdSetMute() {
    }

    public CmdSetMute(boolean isMute, boolean isShowUi) {
        this();
        this.isMute = isMute;
        this.isShowUi = isShowUi;
    }
}
