/*
 * Query request with one AudioType field that selects treble or bass for the check.
 */
package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdIsBassOrTrebleMute implements SDKParsable {
    public AudioType type;

    private CmdIsBassOrTrebleMute(){}

    public CmdIsBassOrTrebleMute(AudioType type) {
        this();
        this.type = type;
    }
}
