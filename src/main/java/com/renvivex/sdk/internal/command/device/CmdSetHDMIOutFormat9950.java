/*
 * Carries one HDMI output format for a set request.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKHDMIOutFormat9950;

public class CmdSetHDMIOutFormat9950 implements SDKParsable {

    /**
     * Only the private constructor keeps this default; the public one overwrites it, even with
     * null.
     */
    public SDKHDMIOutFormat9950 format = SDKHDMIOutFormat9950.HDMITX_FMT_3840X2160_60HZ;

    private CmdSetHDMIOutFormat9950() {
    }

    public CmdSetHDMIOutFormat9950(SDKHDMIOutFormat9950 format) {
        this();
        this.format = format;
    }
}
