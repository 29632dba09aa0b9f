/*
 * Request carrying red, green and blue gain values, with an optional progress value.
 */
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetColorTempRGBValue implements SDKParsable {

    public int rGain;

    public int gGain;

    public int bGain;

    /**
     * Left at 0 when the three-argument constructor is used.
     */
    public int progress;

    private CmdSetColorTempRGBValue() {

    }

    public CmdSetColorTempRGBValue(int r, int g, int b) {
        this();
        this.rGain = r;
        this.gGain = g;
        this.bGain = b;
    }

    /**
     * Same as the three-argument form, plus progress; for example (10, 20, 30, 5).
     */
    public CmdSetColorTempRGBValue(int r, int g, int b, int progress) {
        this();
        this.rGain = r;
        this.gGain = g;
        this.bGain = b;
        this.progress = progress;
    }
}
