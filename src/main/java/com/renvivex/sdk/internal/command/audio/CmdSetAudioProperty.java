/*
 * Command holding an audio property and the integer value for it. No range is checked here, so any
 * int is stored as given.
 */
package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetAudioProperty implements SDKParsable {
    public AudioPropertyType audioPropertyType;
    public int value;

    private CmdSetAudioProperty() {
    }

    public CmdSetAudioProperty(AudioPropertyType audioPropertyType, int value) {
        this();
        this.audioPropertyType = audioPropertyType;
        this.value = value;
    }
}
