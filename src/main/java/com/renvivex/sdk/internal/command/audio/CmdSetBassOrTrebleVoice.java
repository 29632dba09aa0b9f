/*
 * Request pairing an AudioType band, treble or bass, with an enable flag, both set by the public
 * constructor.
 */
package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetBassOrTrebleVoice implements SDKParsable {
    public AudioType mAudioType;
    public boolean mEnable;

    private CmdSetBassOrTrebleVoice(){

    }
    public CmdSetBassOrTrebleVoice(AudioType audioType, boolean enable) {
        this.mAudioType = audioType;
        this.mEnable = enable;
    }
}
