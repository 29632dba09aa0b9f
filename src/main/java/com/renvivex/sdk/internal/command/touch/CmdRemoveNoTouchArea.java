/*
 * Command carrying one int areaId, set by its constructor.
 */
package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdRemoveNoTouchArea implements SDKParsable {
    public int areaId;

    private CmdRemoveNoTouchArea() {
    }

    public CmdRemoveNoTouchArea(int areaId) {
        this();
        this.areaId = areaId;
    }
}
