/*
 * Command holding which audio property to read. Its private no-argument constructor is reachable
 * only from inside the class or through reflection.
 */
package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdGetAudioProperty implements SDKParsable {
    public AudioPropertyType audioPropertyType;

    private CmdGetAudioProperty() {
    }

    public CmdGetAudioProperty(AudioPropertyType audioPropertyType) {
        this();
        this.audioPropertyType = audioPropertyType;
    }
}
