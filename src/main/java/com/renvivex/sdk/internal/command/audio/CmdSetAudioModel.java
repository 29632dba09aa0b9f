/*
 * Request carrying one int audio model value, supplied through the only public constructor.
 */
package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetAudioModel implements SDKParsable {
    public int audioModel;

    private CmdSetAudioModel(){}
    public CmdSetAudioModel(int model){
        this.audioModel = model;
    }
}
