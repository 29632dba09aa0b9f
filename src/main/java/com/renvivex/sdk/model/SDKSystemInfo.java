/*
 * Groups device details as public fields: versions, HDCP values, board type, running time, CPU
 * temperature and others. All of them are strings except multiPointsWriting, which is a boolean.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public class SDKSystemInfo implements SDKParsable {
    public String productModel;
    public String productVersion;
    public String panelVersion;
    public String releaseVersion;
    public String bootVersion;
    public String mainCodeVersion;
    public String mcuVersion;
    public String touchVersion;
    public String hdcp1;
    public String hdcp2;
    public String boardType;
    public String encryptedDeviceName;
    public boolean multiPointsWriting;
    public String runningTime;
    public String cpuTemperature;
    public String openSDKServiceVersion;
}
