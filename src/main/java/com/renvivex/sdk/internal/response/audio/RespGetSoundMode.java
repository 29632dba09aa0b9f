/*
 * Response payload wrapping one ISDKAudioHelper.SDKSoundMode in a public field, set by its
 * constructor.
 */
package com.renvivex.sdk.internal.response.audio;

import com.renvivex.sdk.interfaces.ISDKAudioHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class RespGetSoundMode implements SDKParsable {
    public ISDKAudioHelper.SDKSoundMode soundMode;

    private RespGetSoundMode() {}

    public RespGetSoundMode(ISDKAudioHelper.SDKSoundMode soundMode) {
        this();
        this.soundMode = soundMode;
    }
}
