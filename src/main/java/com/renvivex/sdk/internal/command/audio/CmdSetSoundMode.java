/*
 * Command holding one ISDKAudioHelper.SDKSoundMode value; the constructor stores it as given,
 * including null.
 */
package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.interfaces.ISDKAudioHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetSoundMode implements SDKParsable {
    public ISDKAudioHelper.SDKSoundMode soundMode;

    private CmdSetSoundMode() {
    }

    public CmdSetSoundMode(ISDKAudioHelper.SDKSoundMode soundMode) {
        this();
        this.soundMode = soundMode;
    }
}
