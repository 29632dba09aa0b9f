/*
 * Holds the SDKUSB3Source target for a USB3 channel switch, assigned through the public
 * constructor and left public for direct access.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKUSB3Source;

/**
 * Discription:
 *
 * 切换USB3通道的DMX机接口
 *
 */

public class CmdSetUsb3Source implements SDKParsable {

    public SDKUSB3Source usbSource;

    private CmdSetUsb3Source() {
    }

    public CmdSetUsb3Source(SDKUSB3Source source) {
        this();
        usbSource = source;
    }
}
