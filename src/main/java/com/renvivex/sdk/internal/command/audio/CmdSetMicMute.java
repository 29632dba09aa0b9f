/*
 * Request carrying a mute flag and an isShowUi flag; both are set only through the public
 * constructor, since the no-arg one is private.
 */
package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetMicMute implements SDKParsable {
    public boolean isMute;
    public boolean isShowUi;

    private CmdSetMicMute() {
    }

    public CmdSetMicMute(boolean isMute, boolean isShowUi) {
        this();
        this.isMute = isMute;
        this.isShowUi = isShowUi;
    }
}
