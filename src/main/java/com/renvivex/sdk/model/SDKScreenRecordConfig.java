/*
 * Carries a recording file path and two flags for recording system sound and the microphone.
 * Outside callers must supply all three through the public constructor.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public class SDKScreenRecordConfig implements SDKParsable {
    public String filePath;
    public boolean recordSystemSound;
    public boolean recordMic;

    private SDKScreenRecordConfig() { }

    public SDKScreenRecordConfig(String filePath, boolean recordSystemSound, boolean recordMic) {
        this.filePath = filePath;
        this.recordSystemSound = recordSystemSound;
        this.recordMic = recordMic;
    }
}
