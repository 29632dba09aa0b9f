/*
 * Holds only the recorder status enum, which PCEvent.RecorderMessage carries as its payload.
 */
package com.renvivex.sdk.interfaces;

public interface ISDKPcRemoteHelper {
    enum SDKEasiRecorderStatus {
        RECORD_STARTED,
        SHORTAGE_OF_DISK_SPACE,
        SERIOUS_SHORTAGE_OF_DISK_SPACE,
        RECORD_FINISH,
        RECORD_INTERRUPT,
        RECORD_HEART_BEAT,
        RECORDER_ACK
    }

}
