/*
 * Carries the SDKUartUSBSource to switch to; the public constructor stores it without checking for
 * null.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKUartUSBSource;

public class CmdSetUartSource implements SDKParsable {

    public SDKUartUSBSource usbSource;

    private CmdSetUartSource() {
    }

    public CmdSetUartSource(SDKUartUSBSource source) {
        this();
        usbSource = source;
    }
}
