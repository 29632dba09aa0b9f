/*
 * Request pairing an int audio type code with an enable flag; it uses an int here, where sibling
 * requests use the AudioType enum.
 */
package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetBassAudioUsbMute implements SDKParsable {
    public int mAudioType;
    public boolean mEnable;

    private CmdSetBassAudioUsbMute(){

    }
    public CmdSetBassAudioUsbMute(int audioType, boolean enable) {
        this();
        this.mAudioType = audioType;
        this.mEnable = enable;
    }
}
